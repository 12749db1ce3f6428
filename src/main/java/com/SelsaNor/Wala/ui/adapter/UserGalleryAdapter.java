/*
 * Binds Album items to gallery cells. Each cell switches between the add placeholder, a picture,
 * and a video cover with a play mark. The bind only sets visibility and images; it attaches no
 * click listeners.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.List;

/**
 * The album strip on a user's page. A null item is the "add picture" cell; a video shows its
 * cover with the play mark. Clicks go to the OnRecyclerItemListener.
 */
public class UserGalleryAdapter extends RecyclerBaseAdapter<Album> {

    public UserGalleryAdapter(Context context, List<Album> dataList) {
        super(context, dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_user_gallery, parent));
    }

    @Override
    protected void bindDataForView(ViewHolder holder, Album item, int position) {
        ImageView image = holder.getView(R.id.iv_user_gallery);
        ImageView play = holder.getView(R.id.iv_user_gallery_play);
        ImageView add = holder.getView(R.id.iv_user_gallery_add);
        // The image is made INVISIBLE rather than GONE, so it still takes its space in the layout
        // while only the add mark shows.
        if (item == null) {
            add.setVisibility(View.VISIBLE);
            image.setVisibility(View.INVISIBLE);
            play.setVisibility(View.GONE);
            return;
        }
        // Every branch sets all three views, because a recycled holder keeps the visibility left
        // by its previous item.
        add.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        // Any res_type other than "video", null included, is treated as a picture: no play mark,
        // and the address comes from getPicUrl.
        boolean video = "video".equals(item.getRes_type());
        play.setVisibility(video ? View.VISIBLE : View.GONE);
        GlideUtils.displayNetPic(getContext(), video ? LocalUrl.getVideoPicUrl(item.getRes_id())
                : LocalUrl.getPicUrl(item.getRes_id()), image);
    }
}
