/*
 * Shows an album of images and videos as item_gallery cells, optionally followed by one upload
 * cell. When type is 0 and fewer than nine albums are held, getItemCount reports one position past
 * the list. onBindViewHolder turns any position at or beyond albums.size() into that upload cell.
 * The first cell acts as the head: it shows the editor marker, may load from a local storage path,
 * and its click goes to onClickHead instead of onSelected.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnItemSelectedListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class RvGalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
    private Context mContext;
    private List<Album> albums;
    private LayoutInflater inflater;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Any value other than 0 never adds the upload cell.
     */
    private int type;//0 可编辑，末尾带上传项

    public List<Album> getAlbums() {
        return albums;
    }

    /**
     * A null list is replaced by an empty one, both here and in setData, so albums is non-null
     * from construction on.
     */
    public RvGalleryAdapter(Context context, List<Album> albums, int type) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.albums = albums;
        if (albums == null) {
            this.albums = new ArrayList<>();
        }
        this.type = type;
    }

    public void setData(List<Album> albums) {
        this.albums = albums;
        if (albums == null) {
            this.albums = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_gallery, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // Example: with type 0 and three albums, getItemCount is 4, so position 3 lands here and
        // shows only the upload icon.
        if (position >= albums.size()) {//新增
            holder.upload.setVisibility(View.VISIBLE);
            holder.playToken.setVisibility(View.GONE);
            holder.image.setVisibility(View.INVISIBLE);
            holder.ivEditorAvatar.setVisibility(View.INVISIBLE);
        } else {
            holder.upload.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.ivEditorAvatar.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            //处理视频和图片
            switch (albums.get(position).getRes_type()) {
                case "image": {
                    holder.playToken.setVisibility(View.GONE);
                    // A head image whose res_id starts with /storage is passed to Glide as a path,
                    // unchanged, through displayNetPicNoCache. Every other image id is turned into
                    // a URL by LocalUrl.getPicUrl.
                    if (position == 0 && albums.get(position).getRes_id().startsWith("/storage")) {
                        LogUtil.e("junpic-> ", "" + albums.get(position).getRes_id());
                        GlideUtils.displayNetPicNoCache(mContext, albums.get(position).getRes_id(), holder.image);
                    } else {
                        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(albums.get(position).getRes_id()), holder.image);
                    }
                }
                break;
                case "video": {
                    //视频类型
                    holder.playToken.setVisibility(View.VISIBLE);
                    GlideUtils.displayNetPic(mContext, LocalUrl.getVideoPicUrl(albums.get(position).getRes_id()), holder.image);
                }
                break;
            }

        }
        //点击
        if (onItemSelectedListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (position == 0) {
                            onItemSelectedListener.onClickHead();
                        } else {
                            Drawable drawable = holder.image.getDrawable();
                            onItemSelectedListener.onSelected(drawable, position);
                        }
                    }

                }
            });
        }

    }


    @Override
    public int getItemCount() {
        if (albums == null) {
            albums = new ArrayList<>();
        }
        // Example: with type 0, eight albums give 9 positions including the upload cell, while
        // nine albums give 9 with no upload cell.
        if (type == 0&&albums.size()<9) {
            return albums.size() + 1;
        }
        return albums.size();

    }


}
