package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

/**
 * One cell of the album grid (item_gallery): the picture, a play mark for videos, the upload
 * cell's label, the head-picture badge, a cover and a delete mark.
 */
public class GalleryViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView ivEditorAvatar;
    RoundedImageView image;
    ImageView playToken;
    AppCompatTextView upload;
    ImageView cover_item;
    ImageView ivDelete;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
