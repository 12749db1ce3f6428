/*
 * Shows one chat text message as a row with the sender name, emoji-parsed text and avatar. The
 * constructor inflates the layout and finds its views once, and setContent fills them for each
 * message.
 */
package com.SelsaNor.Wala.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.EmojiManager;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMsgView extends BaseMsgView {


    private TextView username;
    private TextView msgText;
    private CircleImageView img_avatar;
    private RelativeLayout msg_text_bg;

    public TextMsgView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this one.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_before_view, this);

        username = (TextView) view.findViewById(R.id.username);
        msgText = (TextView) view.findViewById(R.id.msg_text);
        img_avatar = (CircleImageView) view.findViewById(R.id.msg_avatar);
        msg_text_bg = (RelativeLayout)view.findViewById(R.id.msg_text_bg);

    }

    @Override
    public void setContent(MessageContent content) {
        // The content must be a TextMessage with non-null user info, because it is cast and its
        // user info is dereferenced without checks.
        final TextMessage msg = (TextMessage) content;

        if (msg.getUserInfo().getUserId().equals(InfoDetail._id)){
            msg_text_bg.setBackgroundResource(R.drawable.im_text_bg);
        }else {
            msg_text_bg.setBackgroundResource(R.drawable.im_text_bg);
        }

        username.setText(msg.getUserInfo().getName());
        msgText.setText(EmojiManager.parse(msg.getContent(), msgText.getTextSize()));
        GlideUtils.displayNetPic(getContext(), msg.getUserInfo().getPortraitUri(), img_avatar);
        // The listener captures msg, so a click reports the user id of the message shown when
        // setContent last ran.
        img_avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                chatRoomAvatarListener.avatarListener(msg.getUserInfo().getUserId());
            }
        });

    }
}
