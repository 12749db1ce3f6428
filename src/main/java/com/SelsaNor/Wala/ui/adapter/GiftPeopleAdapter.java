/*
 * Shows the room users a gift can be sent to as avatar rows and tracks which of them are selected.
 * The constructor and setUsers remove duplicates from the incoming list in place, keep it as the
 * displayed list, and start with every user selected. selectusers and userId are updated together
 * as two records of the same selection. Tapping an avatar toggles that user, refusing to clear the
 * last one, then redraws the row and reports the new count through the getSelectSize callback.
 * change2Magic trims the selection to a single non-self user, and callers read the result through
 * getSelectusers and getSelectusersId.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物栏中可选择的用户列表
 */

public class GiftPeopleAdapter extends RecyclerView.Adapter<GiftPeopleAdapter.GiftPeopleViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ChatRoomUser> users;
    /**
     * Selected users; membership is tested with contains, so ChatRoomUser.equals decides which row
     * counts as selected.
     */
    private List<ChatRoomUser> selectusers = new ArrayList<>();
    /**
     * Ids of the selected users, added and removed alongside selectusers; remove drops only the
     * first matching id.
     */
    private List<String> userId = new ArrayList<>();
    /**
     * Optional callback that receives the selected count after a tap or change2Magic; it is not
     * called from the constructor or setUsers.
     */
    private getSelectSize getSelectSize;

    OnRecyItemClickListener onItemClickListener;


    public GiftPeopleAdapter(Context context, List<ChatRoomUser> list, getSelectSize getSelectSize) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // removeDuplicate edits the caller's list and returns that same list, so the adapter and
        // the caller share one list.
        list = removeDuplicate(list);
        this.users = list;
        this.getSelectSize = getSelectSize;
        // Every user starts out selected.
        selectusers.addAll(list);
        for (ChatRoomUser user : selectusers) {
            userId.add(user.get_id());
        }
    }

    public void setUsers(List<ChatRoomUser> users) {
        users = removeDuplicate(users);
        this.users = users;
        // The previous selection is discarded and replaced by all of the new users, without
        // notifying getSelectSize.
        selectusers.clear();
        userId.clear();
        selectusers.addAll(users);
        notifyDataSetChanged();
        for (ChatRoomUser user : selectusers) {
            userId.add(user.get_id());
        }
    }

    /**
     * 从后往前只保留第一位非本人的已选用户,其余取消选中
     */
    public void change2Magic() {
        // With zero or one selected user nothing is trimmed and the callback is not called.
        if (selectusers != null && selectusers.size() > 1) {
            boolean kept = false;
            // Walking from the end means removing entry i does not shift the entries still to
            // visit. Example: selection [A, self, B] keeps B at i=2, then removes self and A,
            // leaving [B] and reporting 1.
            for (int i = selectusers.size() - 1; i >= 0; i--) {
                ChatRoomUser user = selectusers.get(i);
                String _id = user.get_id();
                // An empty InfoDetail._id makes no user count as self.
                boolean isSelf = !TextUtils.isEmpty(InfoDetail._id) && InfoDetail._id.equals(_id);
                if (!isSelf && !kept) {
                    kept = true;
                } else {
                    selectusers.remove(user);
                    userId.remove(user.get_id());
                    // Redraws the dropped user's row so its selection marker is hidden.
                    notifyItemChanged(users.indexOf(user));
                }
            }
            if (getSelectSize != null) {
                getSelectSize.getSize(selectusers.size());
            }
        }
    }


    @Override
    public GiftPeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_people, parent, false);

        return new GiftPeopleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftPeopleViewHolder holder, final int position) {
        final ChatRoomUser chatRoomUser = users.get(position);

        Log.e("麦上用户", "" + chatRoomUser.getIndex());
        //显示头像
        holder.avaterItem.setVisibility(View.VISIBLE);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(chatRoomUser.getAvatar()), holder.avaterItem);

        // Index 0 shows a badge image with no text, and -1 hides the badge while keeping its
        // space. Any other index is shown as a number, so index 3 shows "3".
        if (chatRoomUser.getIndex() == 0) {
            holder.tv_position.setVisibility(View.VISIBLE);
            holder.tv_position.setText("");
            holder.tv_position.setBackgroundResource(R.mipmap.ic_gift_liwuhe_people_first);
        } else if (chatRoomUser.getIndex() == -1) {
            holder.tv_position.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_position.setVisibility(View.VISIBLE);
            // Appending "" turns the index into a String; a bare int would be read as a string
            // resource id.
            holder.tv_position.setText(chatRoomUser.getIndex() + "");
            holder.tv_position.setBackgroundResource(R.drawable.bg_white_20);
        }

        if (selectusers.contains(chatRoomUser)) {
            holder.viewselect.setVisibility(View.VISIBLE);
        } else {
            holder.viewselect.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on each bind and captures this bind's user and position.
        holder.avaterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (selectusers.contains(chatRoomUser)) {
                        // At least one user must stay selected. Tapping the only selected user
                        // shows a toast, yet the row is still redrawn and the unchanged count is
                        // still reported.
                        if (selectusers.size() > 1) {
                            selectusers.remove(chatRoomUser);
                            userId.remove(chatRoomUser.get_id());
                        } else {
                            ToastUtil.getIntance().showToast(R.string.gift_pop_one);
                        }

                    } else {
                        selectusers.add(chatRoomUser);
                        userId.add(chatRoomUser.get_id());
                    }
                    notifyItemChanged(position);
                    if (getSelectSize != null) {
                        getSelectSize.getSize(selectusers.size());
                    }
                }

            }
        });

    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection state.
     */
    public List<ChatRoomUser> getSelectusers() {
        return selectusers;
    }

    public List<String> getSelectusersId() {

        // Deduplicates userId in place and returns that same list.
        return removeDuplicate(userId);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class GiftPeopleViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tv_position;
        View viewselect;
        CircleImageView avaterItem;
        AppCompatImageView ivMic;

        public GiftPeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    public interface getSelectSize {
        void getSize(int i);
    }

    /**
     * 删除List中的重复元素
     */
    private List removeDuplicate(List list) {
        LogUtil.i("removeDuplicate", "start----" + System.currentTimeMillis());
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        LogUtil.i("removeDuplicate", "end----" + System.currentTimeMillis());
        return list;
    }
}
