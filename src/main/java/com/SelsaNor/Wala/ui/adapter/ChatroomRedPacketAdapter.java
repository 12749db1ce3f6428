/*
 * Lists the takers of a chat-room red packet. Each RedpacketInfo row is inflated from
 * item_chatroom_redpacket and bound with a round avatar loaded over the network, the nickname and
 * the gold amount; RecyclerBaseAdapter owns the list and its updates.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.RedpacketInfo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.List;

/**
 * Who took a room red packet: avatar, name and the gold each one got.
 */
public class ChatroomRedPacketAdapter extends RecyclerBaseAdapter<RedpacketInfo> {

    public ChatroomRedPacketAdapter(Context context, List<RedpacketInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_chatroom_redpacket, parent));
    }

    @Override
    protected void bindDataForView(ViewHolder holder, RedpacketInfo item, int position) {
        ImageView avatar = holder.getView(R.id.redpacket_user_avatar);
        AppCompatTextView name = holder.getView(R.id.redpacket_user_name);
        AppCompatTextView gold = holder.getView(R.id.redpacket_user_gold);
        // The stored avatar value is turned into a full picture address by LocalUrl.getPicUrl
        // before Glide loads it cropped to a circle.
        GlideUtils.displayCircleNetPic(getContext(), LocalUrl.getPicUrl(item.getAvatar()), avatar);
        name.setText(item.getNick_name());
        gold.setText(item.getGold());
    }
}
