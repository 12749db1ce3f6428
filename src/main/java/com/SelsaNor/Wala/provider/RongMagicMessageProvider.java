/*
 * Renders magic-use messages in the Rong chat list and summarises them for the conversation list.
 * newView inflates the magic layout, stores its context in a field and caches the views in a
 * ViewHolder. bindView passes that holder to initMagicMessage, which shows the send or receive
 * panel by message direction, builds the text, draws level stars through newStart and wires the
 * reply button. The reply button resolves a target user and hands off to intentGiftUI, which loads
 * that user's details and opens the gift popup. getContentSummary builds similar text but picks
 * its wording by comparing the sender id with the current user's id rather than by direction.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.ui.message.RongMagicMessage;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.JsonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.apache.commons.lang3.math.NumberUtils;

@ProviderTag(messageContent = RongMagicMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class RongMagicMessageProvider extends IContainerItemProvider.MessageProvider<RongMagicMessage> {

    /**
     * Captured in newView and used by initMagicMessage, newStart and the reply listener for
     * strings, images and resource lookups, so binding relies on newView having run.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, RongMagicMessage content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();

        initMagicMessage(message, holder, content);
    }

    private void initMagicMessage(UIMessage uiMessage, ViewHolder holder, RongMagicMessage content) {
        LogUtil.i("initMagicMessage", "message" + content.getUserInfo());

        GlideUtils.displayNetPic(context, content.getMagic_cover(), holder.magicMsgPic);
        String result;
        // Only an exact "success" result reads as success; null, empty or any other value reads as
        // failure.
        if (!TextUtils.isEmpty(content.getMagic_result()) && content.getMagic_result().equals("success")) {
            result = context.getString(R.string.success);
        } else {
            result = context.getString(R.string.fail);
        }
        // Both panels are hidden before one is shown again below, because a recycled view may
        // still show the panel from its previous message.
        holder.magic_msg_receive.setVisibility(View.GONE);
        holder.magic_msg_send.setVisibility(View.GONE);
        holder.magicMsgReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                String targetId;
                // The reply goes to the sender named in the message unless that info is missing or
                // the sender is the current user, in which case the conversation's target id is
                // used, so replying to your own cast targets the other side.
                if (content.getUserInfo() == null || content.getUserInfo().getUserId() == null
                        || content.getUserInfo().getUserId().equals(InfoDetail._id)) {
                    targetId = uiMessage.getTargetId();
                } else {
                    targetId = content.getUserInfo().getUserId();
                }
                intentGiftUI(context, targetId);
            }
        });
        // Computed once here; it is appended only when the result is "success", in either
        // direction.
        String magicEffect = JsonUtils.pasreData(
                content.getMagic_effect(), content.getMagic_type(),
                content.getMagic_effect_value(), content.getMagic_result());
        // Outgoing messages use the right-hand background with the send-side name and stars, and
        // the button offers to cast again.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.magic_msg_send.setVisibility(View.VISIBLE);

            holder.magic_msg_bg.setBackgroundResource(R.mipmap.provider_magic_right_bg);

            holder.magicMsgName_send.setText(content.getMagic_name());
            if ("success".equals(content.getMagic_result())) {
                holder.magicMsgContent.setText(context.getString(R.string.you_use_magic) + content.getMagic_name() + result + "," +
                        context.getString(R.string.ta) + magicEffect);
                LogUtil.i("魔法 116", "magic_effect=" + magicEffect);
            } else {
                holder.magicMsgContent.setText(context.getString(R.string.you_use_magic) + content.getMagic_name() + result);
            }
            // A missing or non-numeric level becomes 0 through NumberUtils.toInt, which draws five
            // empty stars.
            newStart(holder.magicMsgStarLayout_send, NumberUtils.toInt(content.getMagic_level()));
            holder.magicMsgReply.setText(R.string.magic_msg_again);
        } else {
            holder.magic_msg_receive.setVisibility(View.VISIBLE);

            holder.magic_msg_bg.setBackgroundResource(R.mipmap.provider_magic_left);
            if ("success".equals(content.getMagic_result())) {
                holder.magicMsgContent.setText(context.getString(R.string.use_magic_you) + content.getMagic_name() + result + "," + context.getString(R.string.you_bear) + magicEffect);
                LogUtil.i("魔法 133", "magic_effect=" + magicEffect);
            } else {
                holder.magicMsgContent.setText(context.getString(R.string.use_magic_you) + content.getMagic_name() + result);
            }
            holder.magicMsgName.setText(content.getMagic_name());
            // A null level draws the row as level 0.
            if (content.getMagic_level() != null) {
                try {
                    newStart(holder.magicMsgStarLayout, NumberUtils.toInt(content.getMagic_level()));
                } catch (Exception E) {

                }
            } else {
                newStart(holder.magicMsgStarLayout, 0);
            }
            // On incoming messages the button reads thank when magic_power is "yes" and revenge
            // otherwise; both go to the gift UI.
            if ("yes".equals(content.getMagic_power())) {
                holder.magicMsgReply.setText(R.string.thank);
            } else {
                holder.magicMsgReply.setText(R.string.revenge);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RongMagicMessage data) {
        String magicEffect = JsonUtils.pasreData(
                data.getMagic_effect(), data.getMagic_type(),
                data.getMagic_effect_value(), data.getMagic_result());
        String result;

        // The same success test as in initMagicMessage, using the application context because no
        // view context is at hand here.
        if (data.getMagic_result() != null && data.getMagic_result().equals("success")) {
            result = BaseApp.getApplication().getString(R.string.success);
        } else {
            result = BaseApp.getApplication().getString(R.string.fail);
        }

        // Without sender info the direction cannot be told, so the summary is empty.
        if (data.getUserInfo() == null || data.getUserInfo().getUserId() == null) {
            return new SpannableString("");
        }

        // A sender other than the current user means the magic was used on you; the effect clause
        // is added only on success.
        if (!data.getUserInfo().getUserId().equals(InfoDetail._id)) {
            LogUtil.i("魔法 174", "magic_effect=" + magicEffect);
            return new SpannableString(BaseApp.getApplication().getString(R.string.use_magic_you)
                    + data.getMagic_name() + result + ("success".equals(data.getMagic_result())
                    ? "," + BaseApp.getApplication().getString(R.string.you_bear) + magicEffect : ""));
        } else {
            LogUtil.i("魔法 182", "magic_effect=" + magicEffect);
            return new SpannableString(BaseApp.getApplication().getString(R.string.you_use_magic)
                    + data.getMagic_name() + result + ("success".equals(data.getMagic_result())
                    ? "," + BaseApp.getApplication().getString(R.string.ta) + magicEffect : ""));
        }
    }

    @Override
    public void onItemClick(View view, int position, RongMagicMessage content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {

        this.context = context;
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // list container.
        View view = LayoutInflater.from(context).inflate(R.layout.provider_magic, null);
        ViewHolder holder = new ViewHolder();

        holder.magicMsgName = (TextView) view.findViewById(R.id.magic_msg_name);
        holder.magicMsgContent = (TextView) view.findViewById(R.id.magic_msg_content);
        holder.magicMsgPic = (ImageView) view.findViewById(R.id.magic_msg_pic);
        holder.magicMsgReply = (Button) view.findViewById(R.id.magic_msg_reply);
        holder.magicMsgStarLayout = (LinearLayout) view.findViewById(R.id.magic_msg_star_layout);
        holder.magic_msg_receive = (RelativeLayout) view.findViewById(R.id.magic_msg_receive);
        holder.magic_msg_send = (RelativeLayout) view.findViewById(R.id.magic_msg_send);
        holder.magic_msg_bg = (RelativeLayout) view.findViewById(R.id.magic_msg_bg);
        holder.magicMsgName_send = (TextView) view.findViewById(R.id.magic_msg_name_send);
        holder.magicMsgStarLayout_send = (LinearLayout) view.findViewById(R.id.magic_msg_star_layout_send);

        view.setTag(holder);

        return view;
    }

    /**
     * Holds the receive-side name and stars, the send-side ones and the three panels that
     * initMagicMessage toggles by direction.
     */
    class ViewHolder {
        TextView magicMsgName;
        TextView magicMsgContent;
        ImageView magicMsgPic;
        Button magicMsgReply;
        LinearLayout magicMsgStarLayout;
        //        发送
        TextView magicMsgName_send;
        LinearLayout magicMsgStarLayout_send;
        RelativeLayout magic_msg_receive, magic_msg_send, magic_msg_bg;
    }

    /**
     * Rebuilds a row of five star images for a level: filled stars count through each group of
     * five, the filled image tier steps up every five levels and the empty tier every fifteen.
     * Level 7 gives count=2, total=1, empty=0, so two magic_level_1 and three no_magic_level_0;
     * level 16 gives one magic_level_3 and four no_magic_level_1; level 0 gives count 0 and five
     * empty stars.
     */
    private void newStart(LinearLayout linearLayout, int level) {
        try {
            LinearLayout.LayoutParams starParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins and size here are raw pixels, not dp, so the stars do not scale with screen
            // density.
            starParam.setMargins(10, 0, 0, 0);
            starParam.width = 26;
            starParam.height = 26;
            int maxStarPerRow = 5;
            // Clearing first keeps a rebound recycled row from stacking extra stars.
            linearLayout.removeAllViews();

            int count = ((level - 1) % maxStarPerRow) + 1;
            int total = (level - 1) / maxStarPerRow;
            int empty = (level - 1) / 15;
            LogUtil.i("MyMagicAdapter", "count=" + count);
            LogUtil.i("MyMagicAdapter", "total=" + total);
            LogUtil.i("MyMagicAdapter", "empty=" + empty);
            String imgName = "magic_level_" + total;

            // Image ids are looked up by name at runtime; getIdentifier returns 0 when no mipmap
            // of that name exists.
            final int magicImgRes = context.getResources().getIdentifier(imgName,
                    "mipmap", context.getPackageName());
            String emptyImgName = "no_magic_level_" + empty;
            final int emptyImgRes = context.getResources().getIdentifier(emptyImgName,
                    "mipmap", context.getPackageName());
            for (int i = 1; i <= maxStarPerRow; i++) {
                ImageView imageView = new ImageView(context);
                if (i <= count) {
                    imageView.setImageResource(magicImgRes);
                } else {
                    imageView.setImageResource(emptyImgRes);
                }
                imageView.setMaxWidth(60);
                imageView.setMaxHeight(60);
                imageView.setLayoutParams(starParam);
                linearLayout.addView(imageView);
            }

        } catch (Exception ex) {
            // Any failure while building is only printed, leaving the row as far as it got.
            ex.printStackTrace();
        }
    }

    /**
     * 跳转到礼物界面
     */
    private void intentGiftUI(final Context context, String targetId) {
        // Loads the target's details asynchronously and opens the gift popup only from the first
        // onUserDetail callback; the other callbacks do nothing, so an error leaves the screen as
        // it was.
        new UserModelImpl().getSimpleUserDetail(targetId, new UserDetailCallBack() {
            @Override
            public void onUserDetail(UserDetail result) {
                if (context != null) {
                    GiftPopuWindow.starGiftUI(context, result, 3, "0", "0");
                }
            }

            @Override
            public void onUserDetail(int tips, String errorMsg, UserDetail userDetail, boolean... isOver) {
            }

            @Override
            public void onUserDetailError(String error) {
            }

            @Override
            public void onUserDetail(UserDetail userDetail, int playingType, double ratio, String url, Object object) {

            }
        });
    }
}
