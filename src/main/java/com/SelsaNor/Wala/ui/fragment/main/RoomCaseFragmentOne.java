/*
 * Shows the first tier of a clan treasure box inside the room case dialog. It draws a striped
 * progress bar toward the level-1 threshold, plus either five reward images or a winner's avatar
 * and gradient-coloured name. getInstance packs a ClanTreasureBoxInfoBean into the arguments, and
 * init reads it back to fill the views. init also registers the fragment with RoomCaseDialog, so
 * later exp and winner updates arrive through onProgressOne and onUserInfo. The only button
 * forwards an event to LiveKit.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.callback.CaseProgressCallbackOne;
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
 * Implementing CaseProgressCallbackOne lets RoomCaseDialog push progress and winner changes into
 * this fragment after init has drawn the initial state.
 */
public class RoomCaseFragmentOne extends BaseFragment implements View.OnClickListener , CaseProgressCallbackOne {

    /**
     * Null until init reads it from the arguments; the delayed progress Runnable reads it again
     * when it fires.
     */
    private ClanTreasureBoxInfoBean boxInfoBean;



    /**
     * These fields are written directly by RoomCaseFragmentOne_ViewBinding, so they must stay
     * non-private and keep the same names.
     */
    @BindView(R.id.btn) LinearLayout btn;
    @BindView(R.id.img_1) AppCompatImageView img_1;
    @BindView(R.id.img_2) AppCompatImageView img_2;
    @BindView(R.id.img_3) AppCompatImageView img_3;
    @BindView(R.id.img_4) AppCompatImageView img_4;
    @BindView(R.id.img_5) AppCompatImageView img_5;
    @BindView(R.id.stripe_progress_bar) StripeProgressBar stripeProgressBar;
    /**
     * boxLinear (reward images) and boxUserLinear (winner avatar and name) are switched as a pair:
     * whenever one is set visible, the other is set GONE.
     */
    @BindView(R.id.boxLinear) LinearLayout boxLinear;
    @BindView(R.id.boxUserLinear) LinearLayout boxUserLinear;
    @BindView(R.id.headImg) CircleImageView headImg;
    @BindView(R.id.nameTv) TextView nameTv;
    @BindView(R.id.nextIv) AppCompatImageView nextIv;


    private int type;


    /**
     * The bean goes into the arguments as a Serializable under the key "bean", the same key init
     * reads, so it is restored with the arguments if the fragment is recreated.
     */
    public static RoomCaseFragmentOne getInstance(ClanTreasureBoxInfoBean data){
        RoomCaseFragmentOne fragment=new RoomCaseFragmentOne();
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getRootView() {
        return R.layout.fragment_room_case;
    }


    /**
     * Covers the whole string, from index 0 to its length, with one gradient span running from
     * #FF9500 to #FFE620. Because the span is exclusive at both ends, text inserted later at
     * either edge does not take the gradient.
     */
    private void getSpan(String str, TextView textView){
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        spannableString.setSpan(new LinearGradientFontSpan2(Color.parseColor("#FF9500"), Color.parseColor("#FFE620")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected void init() {
        // Picks between the two arrow images by whether the stored language code contains "ar"
        // (Arabic); any other code gets ic_jiantou.
        if (LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage().contains("ar")) {
            nextIv.setImageResource(R.mipmap.ic_jiantou_jingxiang);
        }else{
            nextIv.setImageResource(R.mipmap.ic_jiantou);
        }
        // Static registration on the dialog class, so the dialog's later onProgressOne and
        // onUserInfo calls reach whichever instance ran init last.
        RoomCaseDialog.setCaseProgressCallbackOne(this);
        boxInfoBean= (ClanTreasureBoxInfoBean)getArguments().getSerializable("bean");
        if(boxInfoBean!=null&&boxInfoBean.getData()!=null) {
            // The bar's maximum is the level-1 threshold from the bean. setType(0) is this
            // fragment's bar type; RoomCaseFragmentThree uses 2.
            stripeProgressBar.setMax(boxInfoBean.getData().getLv1());
            stripeProgressBar.setType(0);
            // Current exp is drawn only while the box is at level 0; at any other level the bar
            // keeps its initial progress. The value is posted 100 ms later on a Handler bound to
            // the calling thread's looper.
            if(boxInfoBean.getData().getLevel()==0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stripeProgressBar.setProgress(boxInfoBean.getData().getExp());
                    }
                }, 100);
            }
            // With no reward data, neither panel's visibility is changed, so the layout's default
            // visibility stays.
            if(boxInfoBean.getData().getRewar()!=null){
                // A first-tier winner takes precedence over the reward list: the avatar and name
                // are shown and the images are hidden.
                if (boxInfoBean.getData().getSuperWinner1()!=null){
                    boxUserLinear.setVisibility(View.VISIBLE);
                    boxLinear.setVisibility(View.GONE);
                    GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(boxInfoBean.getData().getSuperWinner1().getAvatar()),headImg);
                    getSpan(boxInfoBean.getData().getSuperWinner1().getUser_name(),nameTv);
                }else {
                    // Entries 0 to 4 map in order to img_1 to img_5. A "bill" entry loads its
                    // image, and any other type loads its cover. For example, [bill, gift, …] puts
                    // entry 0's image in img_1 and entry 1's cover in img_2.
                    if(boxInfoBean.getData().getRewar().getLv1()!=null){
                        boxUserLinear.setVisibility(View.GONE);
                        boxLinear.setVisibility(View.VISIBLE);
                        List<ClanTreasureBoxInfoBean.DataBean.RewarBean.Lv1Bean> lv1 = boxInfoBean.getData().getRewar().getLv1();
                        if(lv1.get(0).getType().equals("bill")){
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(0).getImage()),img_1);
                        }else{
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(0).getCover()),img_1);
                        }
                        if(lv1.get(1).getType().equals("bill")){
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(1).getImage()),img_2);
                        }else{
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(1).getCover()),img_2);
                        }
                        if(lv1.get(2).getType().equals("bill")){
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(2).getImage()),img_3);
                        }else{
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(2).getCover()),img_3);
                        }
                        if(lv1.get(3).getType().equals("bill")){
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(3).getImage()),img_4);
                        }else{
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(3).getCover()),img_4);
                        }
                        if(lv1.get(4).getType().equals("bill")){
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(4).getImage()),img_5);
                        }else{
                            GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(lv1.get(4).getCover()),img_5);
                        }
                    }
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
        // The click is reported to the tracker before the debounce check, so rapid repeat clicks
        // are reported even though they are then ignored.
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn:
                // Sends event 4134 with an empty payload to LiveKit; the fragment does no other
                // work on click.
                LiveKit.handleEvent(4134,"");
                break;
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    public void onProgressOne(int exp) {
        // Unlike init, this sets the progress at once and without checking the box level.
        stripeProgressBar.setProgress(exp);
    }

    /**
     * Switches to the winner panel no matter which panel is showing, loading the avatar from
     * fansHead and painting fansName with the same gradient as init.
     */
    @Override
    public void onUserInfo(String fansId, String fansName, String fansHead) {
        boxUserLinear.setVisibility(View.VISIBLE);
        boxLinear.setVisibility(View.GONE);
        GlideUtils.displayNetPic(getContext(),LocalUrl.getPicUrl(fansHead),headImg);
        getSpan(fansName,nameTv);
    }


}
