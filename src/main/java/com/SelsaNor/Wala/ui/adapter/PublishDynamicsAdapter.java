/*
 * Manages the photo grid for a new post: up to nine picked photos plus a trailing add tile. The
 * tile is an ordinary PhotoInfo whose path is the marker string "addChooice", and every method
 * recognises it by that path. getItemViewType maps the tile to view type 0 and real photos to 1,
 * and getRealList strips the tile out for callers. addImage, removeImage and setInfoList keep the
 * tile last, and present only while fewer than nine photos are held. Taps go to the
 * OnPhotoListener: the tile asks for a new photo, and a photo's remove button passes its position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicsAdapter extends RecyclerView.Adapter {

    private Context mContext; //上下文
    private LayoutInflater inflater;
    private List<PhotoInfo> infoList;

    public interface OnPhotoListener {
        void clickChooicePhoto();

        void removeChooicePhoto(int position);
    }

    private OnPhotoListener onPhotoListener;

    public void setAdapterClick(OnPhotoListener onPhotoListener) {
        this.onPhotoListener = onPhotoListener;
    }

    /**
     * Starts with only the add tile, so an empty grid still offers a way to pick photos.
     */
    public PublishDynamicsAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        infoList = new ArrayList<>();
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath("addChooice");
        infoList.add(info);
    }

    public List<PhotoInfo> getRealList(){
        List<PhotoInfo> allList = new ArrayList<>();
        for (PhotoInfo photoInfo : infoList) {
            if(!photoInfo.getPhotoPath().equals("addChooice")){
                allList.add(photoInfo);
            }
        }
        return allList;
    }

    public void setInfoList(List<PhotoInfo> photoList) {
        infoList.clear();
        // Example: with three photos the tile goes in first, then the photos are inserted at index
        // 0, giving [p1, p2, p3, tile]. With nine or more photos no tile is added, size is 0, and
        // the photos are appended alone.
        if(photoList.size()<9){
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath("addChooice");
            infoList.add(info);
        }
        int size = infoList.size();
        if(size<=0){
            infoList.addAll(photoList);
        }else{
            infoList.addAll(size - 1, photoList);
        }
        notifyDataSetChanged();
    }

    public void addImage(PhotoInfo photoInfo) {
        // Inserts just before the last entry, which is the tile while fewer than nine photos are
        // held. Example: adding to eight photos makes ten entries, so removeChooseItem drops the
        // tile and nine photos remain.
        int insertPosition = infoList.size() - 1;
        infoList.add(insertPosition, photoInfo);
        notifyItemInserted(insertPosition);
        if (infoList.size() > 9) {
            removeChooseItem();
        }
    }

    public void removeImage(int position) {
        infoList.remove(position);
        notifyItemRemoved(position);
        // Items after the removed one shift down. They are rebound so that their click handlers,
        // which captured the old position, pass the new one.
        if (position != infoList.size()) {
            notifyItemRangeChanged(position, infoList.size() - position);
        }
        // Example: removing one of nine photos leaves eight entries, so the tile is added back.
        // Removing a photo while the tile is present leaves the tile in place, because
        // addChooseItem finds it.
        if(infoList.size() < 9) {
            addChooseItem();
        }
    }

    private void removeChooseItem() {
        int chooseItemPosition = -1;
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).getPhotoPath().equals("addChooice")) {
                chooseItemPosition = i;
                break;
            }
        }
        if (chooseItemPosition != -1) {
            // Removing through removeImage leaves nine photos, which is not below nine, so the
            // tile is not added back.
            removeImage(chooseItemPosition);
        }
    }

    private void addChooseItem() {
        boolean hasChooseItem = false;
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).getPhotoPath().equals("addChooice")) {
                hasChooseItem = true;
                break;
            }
        }
        if (!hasChooseItem) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath("addChooice");
            infoList.add(info);
            notifyItemInserted(infoList.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        PhotoInfo photoInfo = infoList.get(position);
        if (photoInfo.getPhotoPath().equals("addChooice")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_publish_dynamic_choose_photo, parent, false);
            holder = new ChooseImageHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_publish_dynamic_photo, parent, false);
            holder = new ImageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoInfo info = infoList.get(position);
        if (holder instanceof ImageHolder) {
            // The photo path is loaded as a local file.
            GlideUtils.loadSDCardPic(mContext, info.getPhotoPath(), ((ImageHolder) holder).photo);
            ((ImageHolder) holder).removePhotoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (onPhotoListener != null) {
                        onPhotoListener.removeChooicePhoto(position);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (onPhotoListener != null) {
                        onPhotoListener.clickChooicePhoto();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo)
        AppCompatImageView photo;
        @BindView(R.id.remove_photo_btn)
        AppCompatImageView removePhotoBtn;

        ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ChooseImageHolder extends RecyclerView.ViewHolder {

        ChooseImageHolder(View view) {
            super(view);
        }
    }

}
