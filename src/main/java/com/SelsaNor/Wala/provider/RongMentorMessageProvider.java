package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.MentorMsgManage;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.mentor.PostMentorRequest;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.ApprenticeRecommendActivity;
import com.SelsaNor.Wala.ui.dialog.MentorRewardWebDialog;
import com.SelsaNor.Wala.ui.message.RongHintMessage;
import com.SelsaNor.Wala.ui.message.RongMentorMessage;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 融云-认师学徒的自定义消息对象（Provider）
 */
@ProviderTag(messageContent = RongMentorMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class RongMentorMessageProvider extends IContainerItemProvider.MessageProvider<RongMentorMessage> {

    class ViewHolder {
        /**
         * 顶部标题
         */
        TextView title;
        /**
         * 内容
         */
        TextView content;
        /**
         * 按钮
         */
        TextView bt1Text;
        RelativeLayout bt1;
        /**
         * 按钮3
         */
        TextView bt3Text;
        RelativeLayout bt3;
        /**
         * 按钮2
         */
        TextView bt2Text;
        RelativeLayout bt2;
        /**
         * 按钮默认文字颜色
         */
        ColorStateList bt3TextColors;
        ColorStateList bt2TextColors;
        /**
         * 背景
         */
        ImageView mentorBg;
        /**
         * 收徒规则
         */
        TextView mentor_rule;
    }

    private String to_user_id;
    private Context context;
    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        // The context is saved from newView and later used by the click handlers, the dialog, the
        // activity launch and MentorMsgManage.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.provider_mentor, null);

        ViewHolder holder = new ViewHolder();
        holder.mentorBg = (ImageView) view.findViewById(R.id.msg_mentor_bg);
        holder.title = (TextView) view.findViewById(R.id.msg_mentor_title);
        holder.content = (TextView) view.findViewById(R.id.msg_mentor_content);
        /**
         * 按钮1
         */
        holder.bt1Text = (TextView) view.findViewById(R.id.msg_mentor_bt_1_text);
        holder.bt1 = (RelativeLayout) view.findViewById(R.id.msg_mentor_bt_1);
        /**
         * 按钮3
         */
        holder.bt3Text = (TextView) view.findViewById(R.id.msg_mentor_bt_3_text);
        holder.bt3 = (RelativeLayout) view.findViewById(R.id.msg_mentor_bt_3);

        /**
         * 按钮2
         */
        holder.bt2Text = (TextView) view.findViewById(R.id.msg_mentor_bt_2_text);
        holder.bt2 = (RelativeLayout) view.findViewById(R.id.msg_mentor_bt_2);
        holder.bt3TextColors = holder.bt3Text.getTextColors();
        holder.bt2TextColors = holder.bt2Text.getTextColors();

        /**
         * 收徒规则
         */
        holder.mentor_rule = (TextView) view.findViewById(R.id.mentor_rule);

        // bindView reads the holder back from this tag, so every view this provider hands out must
        // carry it.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, final RongMentorMessage content, UIMessage uiMessage) {

        final ViewHolder holder = (ViewHolder) view.getTag();

        to_user_id = uiMessage.getTargetId();
        // The id is kept as a string because MentorMsgManage stores and looks up answered messages
        // by this string key.
        final String msg_id = "" + uiMessage.getMessageId();
        LogUtil.i("database", "messageId--->" + msg_id);

        // Only the exact type "master" is drawn as the master side. Any other value, including
        // "apprentice", takes the apprentice branch.
        if (content.getType().equals("master")) {
            isType(content.getAction(), true, holder, msg_id);
        } else {
            isType(content.getAction(), false, holder, msg_id);
        }
        /**
         * 收徒规则下划线
         */
        holder.mentor_rule.getPaint().setFlags(holder.mentor_rule.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        /**
         * 收徒规则点击事件
         */
        holder.mentor_rule.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog gets the message's type, not the action.
                showRuleDialog(content.getType());
            }
        });

        /**
         * 同意/不同意点击事件
         */
        holder.bt3.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view1) {
                if (content.getType().equals("master")) {
                    clickListener(holder, content, "bt3", true, msg_id);
                } else {
                    clickListener(holder, content, "bt3", false, msg_id);
                }
            }
        });

        holder.bt1.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view1) {
                if (content.getType().equals("master")) {
                    clickListener(holder, content, "bt1", true, msg_id);
                } else {
                    clickListener(holder, content, "bt1", false, msg_id);
                }
            }
        });

        holder.bt2.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view1) {
                if (content.getType().equals("master")) {
                    clickListener(holder, content, "bt2", true, msg_id);
                } else {
                    clickListener(holder, content, "bt2", false, msg_id);
                }
            }
        });
    }

    /**
     * 点击事件
     *
     * @ params holder ViewHolder
     * @ params content RongMentorMessage
     * @ params type bt1, bt3, bt2
     * @ params user 师傅/徒弟
     * @ params msgId 消息id
     */
    private void clickListener(ViewHolder holder, RongMentorMessage content, String type, boolean user, String msgId) {

        String isType = content.getAction();//判断点击的是哪一条信息
        // Only "graduate" and "build" do anything on click. For relieve, refuse and accept, bt1 is
        // visible but tapping it sends nothing and opens nothing.
        switch (isType) {
            case "graduate":
                /**
                 * 1：出师的 前往关系
                 */
                if (user) {
                    // Both roles open the same recommendation page; the role flag makes no
                    // difference here.
                    startGetApprentice();//公共收徒页面
                } else {
                    startGetApprentice();//公共收徒页面
                }
                break;
            case "build":
                /**
                 * 2：师徒关系建立的消息
                 */
                LogUtil.i("database", "msgId-click--->>>" + msgId);
                // The buttons are greyed at once; getMentor records the answer only when the server
                // accepts it and gives the choice back when the request fails.
                isBuild(holder);

                if (user) {
                    // In a "build" row bt1 is hidden, so only bt3 (unwilling, refuse) and bt2
                    // (willing, accept) reach this point.
                    if (type.equals("bt3")) {
                        /**
                         * 不同意
                         * 1：type--->master/apprentice
                         * 2：action--->accept/refuse
                         * 这里type和当前身份相反
                         */
                        getMentor(to_user_id, "apprentice", "refuse", holder, user, msgId);
                    } else if (type.equals("bt2")) {
                        getMentor(to_user_id, "apprentice", "accept", holder, user, msgId);
                    }
                } else {
                    if (type.equals("bt3")) {
                        // The apprentice side answers with the opposite role, mirroring the master
                        // branch above.
                        getMentor(to_user_id, "master", "refuse", holder, user, msgId);
                    } else if (type.equals("bt2")) {
                        getMentor(to_user_id, "master", "accept", holder, user, msgId);
                    }
                }
                break;
        }
    }

    /**
     * 收徒规则
     */
    private void showRuleDialog(String s) {
        // The message type is passed on, so the rules shown can depend on whether the message is
        // for a master or an apprentice.
        new MentorRewardWebDialog(context,s).show();
    }

    /**
     * 前往收徒页面
     */
    private void startGetApprentice() {
        Intent toApprentice = new Intent(context, ApprenticeRecommendActivity.class);
        ActivityCompat.startActivity(context, toApprentice, null);
    }

    /**
     * 点击之后，发送消息，显示到ui
     *
     * @ params type 师傅/徒弟
     * @ params action 是否同意认师
     */
    private void getMentor(String to_user_id, final String type, final String action,
                           final ViewHolder holder, final boolean user, final String msgId) {

        // Keys sent to the server are to_userid, type and action; the type is the other party's
        // role, as chosen in clickListener.
        Map<String, String> params = new HashMap<String, String>();
        params.put("to_userid", to_user_id);
        params.put("type", type);
        params.put("action", action);
        new PostMentorRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {

                MentorMsgManage.getInstance(context).addMentorMsg("true", msgId);
                RongHintMessage rongHintMessage = null;

                if (action.equals("accept") ) {
                    rongHintMessage = RongHintMessage.obtain(UIUtil.getString(R.string.msg_success_mentor_master));
                }else{
                    rongHintMessage = RongHintMessage.obtain(UIUtil.getString(R.string.msg_send_success));
                }
                // The hint is inserted locally into the private conversation with the peer, so
                // only this device shows it. Accept and refuse get different hint text.
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, RongMentorMessageProvider.this.to_user_id, InfoDetail._id, null, rongHintMessage, null);
            }

            @Override
            public void onFail(String errcode, String errmsg, String extra) {
                // Nothing was recorded, so the buttons are offered again.
                isType("build", user, holder, msgId);
                // This one error code gets the app's own string; every other failure shows the
                // server's errmsg text as is.
                if (errcode.equals("2014")) {
                    ToastUtil.getIntance().showLongToast(R.string.no_mentor_lang);
                } else{
                    ToastUtil.getIntance().showLongToast(errmsg);
                }
            }
        });
    }

    /**
     * 判断是哪一类信息，然后改变UI
     * user 师傅/徒弟
     */
    private void isType(String mesType, boolean user, ViewHolder holder, String msgId) {

        // An action outside these five changes nothing here, so the reused row keeps whatever the
        // previous bind set. A null action throws from the switch.
        switch (mesType) {
            case "relieve":
                /**
                 * 3：解除关系
                 */
                holder.bt1.setVisibility(View.VISIBLE);
                holder.bt2.setVisibility(View.GONE);
                holder.bt3.setVisibility(View.GONE);

                if (user) {
                    holder.title.setText(R.string.relieve_mentor);
                    holder.content.setText(R.string.master_relieve_mentor);
                    holder.mentorBg.setImageResource(R.mipmap.provider_master_relieve_mentor);
                    holder.bt1Text.setText(R.string.i_want_master);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_green);
                } else {
                    holder.title.setText(R.string.relieve_mentor);
                    holder.content.setText(R.string.apprentice_relieve_mentor);
                    holder.mentorBg.setImageResource(R.mipmap.provider_apprentice_relieve_mentor);
                    holder.bt1Text.setText(R.string.i_want_apprention);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_blue_4);
                }
                break;
            case "refuse":
                /**
                 * 1：对方点击不同意，告诉我
                 */
                holder.bt1.setVisibility(View.VISIBLE);
                holder.bt2.setVisibility(View.GONE);
                holder.bt3.setVisibility(View.GONE);

                if (user) {
                    holder.title.setText(R.string.refuse_mentor);
                    holder.content.setText(R.string.master_refuse_mentor);
                    holder.mentorBg.setImageResource(R.mipmap.provider_master_refuse_mentor);
                    holder.bt1Text.setText(R.string.i_want_master);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_blue_2);
                } else {
                    holder.title.setText(R.string.refuse_mentor);
                    holder.content.setText(R.string.apprentice_refuse_mentor);
                    holder.mentorBg.setImageResource(R.mipmap.provider_apprentice_refuse_mentor);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_blue_3);
                    holder.bt1Text.setText(R.string.i_want_apprention);
                }
                break;
            case "accept":
                /**
                 * 0：对方点击同意，告诉我
                 */
                holder.bt1.setVisibility(View.VISIBLE);
                holder.bt2.setVisibility(View.GONE);
                holder.bt3.setVisibility(View.GONE);

                if (user) {
                    holder.title.setText(R.string.agree_mentor);
                    holder.content.setText(R.string.master_agree_mentor);
                    holder.mentorBg.setImageResource(R.mipmap.provider_master_agree_mentor);
                    holder.bt1Text.setText(R.string.quick_understand_mentor);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_blue);
                } else {
                    holder.title.setText(R.string.agree_mentor);
                    holder.content.setText(R.string.apprentice_agree_mentor);
                    holder.mentorBg.setImageResource(R.mipmap.provider_apprentice_agree_mentor);
                    holder.bt1Text.setText(R.string.look_mentor);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_pink_2);
                }
                break;
            case "build":
                /**
                 * 2：对方询问我，是否同意认师
                 */
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setVisibility(View.VISIBLE);
                holder.bt3.setVisibility(View.VISIBLE);
                /**
                 * bt3:"不愿意" 2:"愿意"
                 */
                holder.bt3Text.setText(R.string.unwilling);
                holder.bt2Text.setText(R.string.willing);
                holder.bt3.setEnabled(true);
                holder.bt2.setEnabled(true);
                holder.bt3Text.setTextColor(holder.bt3TextColors);
                holder.bt2Text.setTextColor(holder.bt2TextColors);

                if (user) {
                    holder.title.setText(R.string.get_apprentice);
                    holder.content.setText(R.string.get_apprentice_text);
                    holder.mentorBg.setImageResource(R.mipmap.provider_get_apprentice_text);

                    // This lookup uses the stringified message id saved by getMentor. When it
                    // finds the id, the answered state is reapplied on every rebind, so the row
                    // never offers the choice again.
                    if (MentorMsgManage.getInstance(context).selectMsgId(msgId)) {
                        /**
                         * 已经点击了一次，再次点击无效。
                         */
                        isBuild(holder);
                    } else {
                        /**
                         * 未点击，还原点击按钮可用状态
                         */
                        holder.bt3.setBackgroundResource(R.drawable.bg_msg_mentor_pink_3);
                        holder.bt2.setBackgroundResource(R.drawable.bg_msg_mentor_pink_3);
                    }
                } else {
                    holder.title.setText(R.string.get_master);
                    holder.content.setText(R.string.get_master_text);
                    holder.mentorBg.setImageResource(R.mipmap.provider_get_master_text);

                    LogUtil.i("database", "msgId----->>>" + msgId);
                    if (MentorMsgManage.getInstance(context).selectMsgId(msgId)) {
                        LogUtil.i("database", "magId----置灰");
                        isBuild(holder);
                    } else {
                        /**
                         * 未点击，还原点击按钮可用状态
                         */
                        LogUtil.i("database", "msgId---还原");
                        holder.bt3.setBackgroundResource(R.drawable.bg_msg_mentor_pink);
                        holder.bt2.setBackgroundResource(R.drawable.bg_msg_mentor_pink);
                    }
                }
                break;
            case "graduate":
                /**
                 * 4：通知出师
                 */
                holder.bt1.setVisibility(View.VISIBLE);
                holder.bt2.setVisibility(View.GONE);
                holder.bt3.setVisibility(View.GONE);
                // For "graduate" the bt1 label is the same for both roles; only the title,
                // content, image and background differ.
                holder.bt1Text.setText(R.string.i_want_apprention);

                if (user) {
                    holder.title.setText(R.string.leave_master);
                    holder.content.setText(R.string.master_leave_master);
                    holder.mentorBg.setImageResource(R.mipmap.provider_master_leave_master);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_yellow);
                } else {
                    holder.title.setText(R.string.leave_master);
                    holder.content.setText(R.string.apprentice_leave_master);
                    holder.mentorBg.setImageResource(R.mipmap.provider_apprentice_leave_master);
                    holder.bt1.setBackgroundResource(R.drawable.bg_msg_mentor_red);
                }
                break;
        }
    }

    /**
     * 已经选择可能性
     */
    private void isBuild(ViewHolder holder) {
        // This is the only place the buttons are disabled, and their text colour is changed along
        // with the background.
        holder.bt3.setEnabled(false);
        holder.bt2.setEnabled(false);

        holder.bt3.setBackgroundResource(R.drawable.bg_mentor_msg_gray);
        holder.bt2.setBackgroundResource(R.drawable.bg_mentor_msg_gray);
        holder.bt3Text.setTextColor(UIUtil.getColor(R.color.color_f0));
        holder.bt2Text.setTextColor(UIUtil.getColor(R.color.color_f0));
    }

    /**
     * Tapping the bubble itself does nothing; only the three buttons and the rule link respond.
     */
    @Override
    public void onItemClick(View view, int i, RongMentorMessage content, UIMessage
            uiMessage) {

    }

    @Override
    public Spannable getContentSummary(RongMentorMessage data) {

        String message = "";

        // This summary is for the conversation list. It uses the same master / not-master split as
        // bindView, without the buttons.
        if (data.getType().equals("master")) {
            message = returnText(data.getAction(), true);
        } else {
            message = returnText(data.getAction(), false);
        }
        return new SpannableString(message);
    }

    /**
     * 最近聊天显示
     */
    private String returnText(String mentorType, boolean user) {

        String returnText = "";
        // For an action not listed here the summary is an empty string.
        switch (mentorType) {
            case "graduate"://出师的 前往关系
                if (user) {
                    returnText = UIUtil.getString(R.string.master_leave_master);
                } else {
                    returnText = UIUtil.getString(R.string.apprentice_leave_master);
                }
                break;
            case "build"://师徒关系建立的消息
                if (user) {
                    returnText = UIUtil.getString(R.string.get_apprentice_text);
                } else {
                    returnText = UIUtil.getString(R.string.get_master_text);
                }
                break;
            case "relieve":
                if (user) {
                    returnText = UIUtil.getString(R.string.master_relieve_mentor);
                } else {
                    returnText = UIUtil.getString(R.string.apprentice_relieve_mentor);
                }
                break;
            case "refuse":
                if (user) {
                    returnText = UIUtil.getString(R.string.master_refuse_mentor);
                } else {
                    returnText = UIUtil.getString(R.string.apprentice_refuse_mentor);
                }
                break;
            case "accept":
                if (user) {
                    returnText = UIUtil.getString(R.string.master_agree_mentor);
                } else {
                    returnText = UIUtil.getString(R.string.apprentice_agree_mentor);
                }
                break;
        }
        return returnText;
    }
}
