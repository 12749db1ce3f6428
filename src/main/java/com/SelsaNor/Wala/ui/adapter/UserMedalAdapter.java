/*
 * Lists a user's medals as cover images in a RecyclerView, one UserDetailMedalBean per row.
 * getItemCount and onBindViewHolder both read the list that was given to the constructor or to
 * setList, and setList also refreshes every row. Each row holds two image views, and
 * onBindViewHolder shows exactly one of them depending on the cover format. A row click goes
 * through onMultiClickListener to the optional listener, together with the bound position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class UserMedalAdapter extends RecyclerView.Adapter<UserMedalAdapter.UserMedalViewHolder> {
    private List<UserDetailMedalBean> list;
    private Context mContext;
    private LayoutInflater inflater;
    private OnRecyItemClickListener listener;

    public UserMedalAdapter(Context context, List<UserDetailMedalBean> list,OnRecyItemClickListener listener) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The list is used as given, with no copy, and all rows are redrawn.
     */
    public void setList(List<UserDetailMedalBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserMedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_medal, parent, false);
        return new UserMedalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserMedalViewHolder holder, final int position) {
        // A null bean skips image loading, but the row still gets its click listener below.
        UserDetailMedalBean bean = list.get(position);
        if (bean != null){
            // webp covers go through Fresco, the rest through Glide
            if (bean.getCover().contains(".webp")){
                holder.ivMedalWebp.setVisibility(View.VISIBLE);
                holder.ivMedal.setVisibility(View.GONE);
                FrescoUtil.getInstance().loadImage(holder.ivMedalWebp, LocalUrl.getPicUrl(bean.getCover()));
            }else {
                holder.ivMedalWebp.setVisibility(View.GONE);
                holder.ivMedal.setVisibility(View.VISIBLE);
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(bean.getCover()), holder.ivMedal);
            }
        }
        // The click reports the position captured at bind time.
        holder.itemView.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly.
        return list.size();
    }

    class UserMedalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_medal_cover)
        AppCompatImageView ivMedal;
        @BindView(R.id.iv_medal_cover_webp)
        SimpleDraweeView ivMedalWebp;


        public UserMedalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
