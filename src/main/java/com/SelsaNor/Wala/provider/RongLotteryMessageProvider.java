/*
 * Renders lottery result messages in the Rong chat list. newView inflates the lottery layout and
 * stores its three views in a ViewHolder tag, and bindView reads that holder back to set the
 * background by outcome, fill in the text and wire the button. parseContent builds the text for
 * both the bubble and the conversation-list summary. The context saved in newView is read later by
 * the button's click listener, so binding relies on newView having run first.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.ui.message.LotteryMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.apache.commons.lang3.math.NumberUtils;

@ProviderTag(messageContent = LotteryMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class RongLotteryMessageProvider extends IContainerItemProvider.MessageProvider<LotteryMessage> {

    /**
     * Set on each newView call and read when the lottery button is clicked; the context of the
     * most recently inflated view is the one used.
     */
    private Context mContext;

    @Override
    public void bindView(View v, int position, LotteryMessage content, UIMessage message) {
        // The holder was attached by newView, so a view not created there would have no tag and
        // fail this cast.
        ViewHolder holder = (ViewHolder) v.getTag();

        // Only an exact "win" status gets the winning background; null, empty or any other status
        // falls to the no-reward background.
        if (!TextUtils.isEmpty(content.getStatus()) && content.getStatus().equals("win")) {
            holder.lotteryBg.setBackgroundResource(R.mipmap.bg_sixinxiaoxi);
            holder.lotteryBtn.setBackgroundResource(R.drawable.bg_color_f82d54_14);
        } else {
            holder.lotteryBg.setBackgroundResource(R.mipmap.provider_lottery_noreward_bg);
            holder.lotteryBtn.setBackgroundResource(R.drawable.bg_color_f82d54_14);
        }

        String content1 = parseContent(content);
        holder.lottertContent.setText(content1);
        holder.lotteryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps that ButtonUtils.isFastDoubleClick rejects are dropped, so a quick second
                // tap opens no second page; the URL is built from the current user's id.
                if (!ButtonUtils.isFastDoubleClick()) {
                    WebViewAcitivity.startThis(mContext, LocalUrl.getChatRoomActivityUrl(InfoDetail._id), false);
                }
            }
        });
    }

    /**
     * The conversation-list preview gets the same text as the bubble, with no styling spans.
     */
    @Override
    public Spannable getContentSummary(LotteryMessage data) {
        String content = parseContent(data);
        return new SpannableString(content);
    }

    private String parseContent(LotteryMessage content) {
        LogUtil.i("lottery:", content.toString());
        String message = "";
        // Same win test as bindView, so text and background match; a non-win message fills date,
        // winning numbers and selected numbers into the no-reward template.
        if (TextUtils.isEmpty(content.getStatus()) || !content.getStatus().equals("win")) {
            //未中奖
            message = String.format(UIUtil.getString(R.string.lottery_no_reward_content), content.getCurrent_date(), content.getWin_num(), content.getSel_num());
        } else {
            // NumberUtils.toInt gives 0 for text that is not an integer, so only a multiplier
            // above 1 picks the doubled template: "2" uses it, while "1" or "x2" fall to the plain
            // reward template.
            if (!TextUtils.isEmpty(content.getDouble_num()) && NumberUtils.toInt(content.getDouble_num()) > 1) {
                message = String.format(UIUtil.getString(R.string.lottery_reward_double_content), content.getCurrent_date(), content.getWin_num(), content.getSel_num(), content.getDouble_num(), content.getReward());
            } else {
                message = String.format(UIUtil.getString(R.string.lottery_reward_content), content.getCurrent_date(), content.getWin_num(), content.getSel_num(), content.getReward());
            }
        }
        return message;
    }

    @Override
    public void onItemClick(View view, int position, LotteryMessage content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.provider_lottery, group, false);
        holder.lotteryBg = (RelativeLayout) view.findViewById(R.id.lottery_layout_bg);
        holder.lottertContent = (AppCompatTextView) view.findViewById(R.id.lottery_content);
        holder.lotteryBtn = (Button) view.findViewById(R.id.lottery_btn);
        view.setTag(holder);
        // Long lottery text scrolls inside the text view instead of being cut off.
        holder.lottertContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onItemLongClick(View view, int position, LotteryMessage content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void onItemLongClickAction(View view, int position, UIMessage message) {
        super.onItemLongClickAction(view, position, message);
    }

    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    class ViewHolder {
        private RelativeLayout lotteryBg;
        private AppCompatTextView lottertContent;
        private Button lotteryBtn;
    }
}
