/*
 * Shows the third tier of a clan treasure box in the room case dialog, using the same layout and
 * views as RoomCaseFragmentOne. init reads the bean passed by getInstance and registers with
 * RoomCaseDialog for later onProgressThree and onUserInfo calls. A third-tier winner is shown in
 * place of the rewards. Otherwise the five level-3 reward images are loaded and the progress bar
 * is set up against the level-3 threshold. The button sends the same LiveKit event as the first
 * tier.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.callback.CaseProgressCallbackThree;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.RoomCaseDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.LinearGradientFontSpan2;
import com.SelsaNor.Wala.ui.view.StripeProgressBar;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

/**
 * Implementing CaseProgressCallbackThree lets RoomCaseDialog push third-tier exp and winner
 * updates after init.
 */
public class RoomCaseFragmentThree extends BaseFragment implements View.OnClickListener, CaseProgressCallbackThree {

    /**
     * Null until init reads it from the arguments; also read by the delayed progress Runnable.
     */
    private ClanTreasureBoxInfoBean boxInfoBean;
    /**
     * These fields are written directly by RoomCaseFragmentThree_ViewBinding, so they must stay
     * non-private and keep the same names.
     */
    @BindView(R.id.btn)
    LinearLayout btn;
    @BindView(R.id.img_1)
    AppCompatImageView img_1;
    @BindView(R.id.img_2)
    AppCompatImageView img_2;
    @BindView(R.id.img_3)
    AppCompatImageView img_3;
    @BindView(R.id.img_4)
    AppCompatImageView img_4;
    @BindView(R.id.img_5)
    AppCompatImageView img_5;
    @BindView(R.id.stripe_progress_bar)
    StripeProgressBar stripeProgressBar;
    @BindView(R.id.boxLinear)
    LinearLayout boxLinear;
    @BindView(R.id.boxUserLinear)
    LinearLayout boxUserLinear;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.nextIv)
    AppCompatImageView nextIv;
    private int type;

    /**
     * Stores the bean as a Serializable under "bean", the key init reads back, so it survives
     * fragment recreation along with the arguments.
     */
    public static RoomCaseFragmentThree getInstance(ClanTreasureBoxInfoBean data) {
        RoomCaseFragmentThree fragment = new RoomCaseFragmentThree();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getRootView() {
        return R.layout.fragment_room_case;
    }

    /**
     * Applies one #FF9500 to #FFE620 gradient span across the whole string; because the span is
     * exclusive at both ends, text added later at either edge stays uncoloured.
     */
    private void getSpan(String str, TextView textView) {
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        spannableString.setSpan(new LinearGradientFontSpan2(Color.parseColor("#FF9500"), Color.parseColor("#FFE620")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected void init() {
        // Uses ic_jiantou_jingxiang when the stored language code contains "ar" (Arabic), and
        // ic_jiantou otherwise.
        if (LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage().contains("ar")) {
            nextIv.setImageResource(R.mipmap.ic_jiantou_jingxiang);
        } else {
            nextIv.setImageResource(R.mipmap.ic_jiantou);
        }
        // Static registration, so the dialog delivers third-tier updates to the instance that ran
        // init most recently.
        RoomCaseDialog.setCaseProgressCallbackThree(this);
        boxInfoBean = (ClanTreasureBoxInfoBean) getArguments().getSerializable("bean");
        if (boxInfoBean != null && boxInfoBean.getData() != null) {

            // In the winner branch the progress bar's max and type are never set, so the bar keeps
            // its layout defaults. This branch also does not look at the reward data.
            if (boxInfoBean.getData().getSuperWinner3() != null) {
                boxUserLinear.setVisibility(View.VISIBLE);
                boxLinear.setVisibility(View.GONE);
                GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(boxInfoBean.getData().getSuperWinner3().getAvatar()), headImg);
                getSpan(boxInfoBean.getData().getSuperWinner3().getUser_name(), nameTv);
            } else {
                // Reward entries 0 to 4 map to img_1 to img_5. "bill" entries load their image and
                // all other types load their cover; for example, [gift, bill, …] gives img_1 entry
                // 0's cover and img_2 entry 1's image.
                if (boxInfoBean.getData().getRewar().getLv3() != null) {
                    List<ClanTreasureBoxInfoBean.DataBean.RewarBean.Lv3Bean> lv3 = boxInfoBean.getData().getRewar().getLv3();
                    if (lv3.get(0).getType().equals("bill")) {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(0).getImage()), img_1);
                    } else {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(0).getCover()), img_1);
                    }
                    if (lv3.get(1).getType().equals("bill")) {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(1).getImage()), img_2);
                    } else {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(1).getCover()), img_2);
                    }
                    if (lv3.get(2).getType().equals("bill")) {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(2).getImage()), img_3);
                    } else {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(2).getCover()), img_3);
                    }
                    if (lv3.get(3).getType().equals("bill")) {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(3).getImage()), img_4);
                    } else {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(3).getCover()), img_4);
                    }
                    if (lv3.get(4).getType().equals("bill")) {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(4).getImage()), img_5);
                    } else {
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(lv3.get(4).getCover()), img_5);
                    }
                    // The bar is configured only in this reward branch, with the level-3 threshold
                    // as max and type 2; RoomCaseFragmentOne uses type 0.
                    stripeProgressBar.setMax(boxInfoBean.getData().getLv3());
                    stripeProgressBar.setType(2);
                    // Exp is shown only at level 2, posted 100 ms later on a Handler tied to the
                    // calling thread's looper; at other levels the bar keeps its initial progress.
                    if (boxInfoBean.getData().getLevel() == 2) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stripeProgressBar.setProgress(boxInfoBean.getData().getExp());
                            }
                        }, 100);
                    }
                    // Logs at error level. getMax here returns the threshold just set, and the exp
                    // is logged whatever the level.
                    Log.e("自定义消息", "ThreeMAx：" + stripeProgressBar.getMax() + "          进度：" + boxInfoBean.getData().getExp());
                    // The panels are switched only after the images are queued, so with no level-3
                    // list neither panel's visibility changes.
                    boxUserLinear.setVisibility(View.GONE);
                    boxLinear.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    protected void initData(View rootView) {

    }


    @Override
    protected void setListener() {
        btn.setOnClickListener(this);
    }

    @Override
    protected void updateUI() {

    }


    @Override
    public void onClick(View v) {
        // The click is reported before the debounce check, so ignored fast repeats are still
        // reported.
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn:
                // Sends event 4134 with an empty payload to LiveKit, the same call as the
                // first-tier fragment.
                LiveKit.handleEvent(4134, "");
                break;
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    /**
     * Sets the exp directly, with no level check, unlike the delayed update in init.
     */
    @Override
    public void onProgressThree(int exp) {
        stripeProgressBar.setProgress(exp);
    }

    /**
     * Always switches to the winner panel, loading the avatar from fansHead and painting fansName
     * with the shared gradient.
     */
    @Override
    public void onUserInfo(String fansId, String fansName, String fansHead) {
        boxUserLinear.setVisibility(View.VISIBLE);
        boxLinear.setVisibility(View.GONE);
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(fansHead), headImg);
        getSpan(fansName, nameTv);
    }
}
