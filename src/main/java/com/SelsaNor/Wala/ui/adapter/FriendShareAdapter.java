/*
 * Lists live users in a share dialog as selectable avatars with names. Tapping a row flips that
 * user's isSelect flag and updates its check mark and name color in place. getUserIds then joins
 * the ids of all selected users into one comma-separated string. The data list and item listener
 * come from RecyclerBaseAdapter.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.live.LiveUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class FriendShareAdapter extends RecyclerBaseAdapter<LiveUser> {

    public FriendShareAdapter(Context context, List<LiveUser> dataList) {
        super(context, dataList);
    }

    /**
     * Walks the list in order and appends each selected id followed by a comma, then drops the
     * final comma. For example, selected ids 12 and 40 give "12,40", and no selection gives an
     * empty string.
     */
    public String getUserIds() {
        StringBuilder sb = new StringBuilder();
        List<LiveUser> dataList = getDataList();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            LiveUser liveUser = dataList.get(i);
            if (liveUser.isSelect)
                sb.append(liveUser.userId).append(",");
        }
        // Without this guard, deleteCharAt(-1) would throw when nothing is selected.
        if (sb.length() > 0)
            sb = sb.deleteCharAt(sb.length() - 1);
        String userIds = sb.toString();
        LogUtil.i("LiveShareAdapter", "LiveShareAdapter==" + userIds);
        return userIds;
    }

    @Override
    protected void bindDataForView(final ViewHolder holder, final LiveUser dataBean, final int position) {
        CircleImageView avatarImg = (CircleImageView) holder.getView(R.id.avatar_img);
        AppCompatTextView nameTv = (AppCompatTextView) holder.getView(R.id.name_tv);
        AppCompatImageView selectImg = (AppCompatImageView) holder.getView(R.id.select_img);

        String picUrl = LocalUrl.getPicUrl(dataBean.avatar);
        GlideUtils.displayNetPic(getContext(), picUrl, avatarImg);
        nameTv.setText(dataBean.name);
        // INVISIBLE rather than GONE keeps the check mark's space, so the row does not shift when
        // it is toggled.
        selectImg.setVisibility(dataBean.isSelect ? View.VISIBLE : View.INVISIBLE);
        // color_1a marks a selected name and color_991a an unselected one; the click handler below
        // repeats the same pair.
        nameTv.setTextColor(dataBean.isSelect ? getContext().getResources().getColor(R.color.color_1a) :
                getContext().getResources().getColor(R.color.color_991a));

        if (onRecyclerItemListener != null) {
            onRecyclerItemListener.onItemClick(holder.itemView, position);
        }
        // A click flips the flag on the shared LiveUser and redraws only the check mark and name
        // color, without notifying the adapter. It then passes the bound position to the listener.
        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            dataBean.isSelect = !dataBean.isSelect;
            selectImg.setVisibility(dataBean.isSelect ? View.VISIBLE : View.INVISIBLE);
            nameTv.setTextColor(dataBean.isSelect ? getContext().getResources().getColor(R.color.color_1a) :
                    getContext().getResources().getColor(R.color.color_991a));
            if (onRecyclerItemListener != null) {
                onRecyclerItemListener.onItemClick(holder.itemView, position);
            }
        });
    }


    /**
     * There is one view type; every row inflates item_dialog_live_share.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.item_dialog_live_share, parent);
        return new ViewHolder(view);
    }
}
