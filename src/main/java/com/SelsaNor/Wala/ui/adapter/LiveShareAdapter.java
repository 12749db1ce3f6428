/*
 * Shows a list of live users to pick from, each row with an avatar, a name and a check mark.
 * Tapping a row flips that user's isSelect flag on the LiveUser object itself, restyles only that
 * row, and then tells the item listener, if one is set. getUserIds later reads the same flags back
 * from the data list. Because the selection lives on the data objects, rebinding a row shows its
 * current state.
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

public class LiveShareAdapter extends RecyclerBaseAdapter<LiveUser> {

    public LiveShareAdapter(Context context, List<LiveUser> dataList) {
        super(context, dataList);
    }

    /**
     * 获取选择的用户ID
     */
    public String getUserIds() {
        // The ids are joined with a trailing comma and the last character is then cut off. For
        // example, selected users a and b give "a,b," and then "a,b".
        StringBuilder sb = new StringBuilder();
        for (LiveUser user : getDataList()) {
            if (user.isSelect) {
                sb.append(user.userId).append(",");
            }
        }
        // When nothing is selected the builder stays empty, so this check keeps deleteCharAt from
        // being called with index -1.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String ids = sb.toString();
        LogUtil.i("LiveShareAdapter", "LiveShareAdapter==" + ids);
        return ids;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final LiveUser liveUser, final int i) {
        final CircleImageView avatarImg = (CircleImageView) holder.getView(R.id.avatar_img);
        final AppCompatTextView nameTv = (AppCompatTextView) holder.getView(R.id.name_tv);
        final AppCompatImageView selectImg = (AppCompatImageView) holder.getView(R.id.select_img);

        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(liveUser.avatar), avatarImg);
        nameTv.setText(liveUser.name);
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the selection changes.
        selectImg.setVisibility(liveUser.isSelect ? View.VISIBLE : View.INVISIBLE);
        nameTv.setTextColor(liveUser.isSelect ? getContext().getResources().getColor(R.color.color_1a) : getContext().getResources().getColor(R.color.color_991a));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The model is changed directly and the row's views are updated by hand, so no
                // notify call is needed for getUserIds to see the new state.
                liveUser.isSelect = !liveUser.isSelect;
                selectImg.setVisibility(liveUser.isSelect ? View.VISIBLE : View.INVISIBLE);
                nameTv.setTextColor(liveUser.isSelect ? getContext().getResources().getColor(R.color.color_1a) : getContext().getResources().getColor(R.color.color_991a));
                if (onRecyclerItemListener != null) {
                    // The listener gets the position captured when this row was last bound, not a
                    // position looked up at click time.
                    onRecyclerItemListener.onItemClick(holder.itemView, i);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same row layout is used for every view type.
        return new ViewHolder(getView(R.layout.item_dialog_live_share, viewGroup));
    }
}
