/*
 * Binds each Album item to one ImageView from item_user_ablum and loads its picture from the
 * network; this bind attaches no click handling.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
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
 * A row of a user's album pictures (a video shows its cover), as on the member card.
 */
public class UserAblumAdapter extends RecyclerBaseAdapter<Album> {

    public UserAblumAdapter(Context context, List<Album> dataList) {
        super(context, dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_user_ablum, parent));
    }

    @Override
    protected void bindDataForView(ViewHolder holder, Album item, int position) {
        ImageView image = holder.getView(R.id.iv_user_ablum);
        // A null item is skipped without loading anything.
        if (item != null) {
            // res_id is used both ways. A "video" type goes through getVideoPicUrl to load its
            // cover; any other type, null included, goes through getPicUrl.
            GlideUtils.displayNetPic(getContext(), "video".equals(item.getRes_type())
                    ? LocalUrl.getVideoPicUrl(item.getRes_id()) : LocalUrl.getPicUrl(item.getRes_id()), image);
        }
    }
}
