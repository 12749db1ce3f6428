/*
 * Shows a seven-day sign-in board: each day gets a reward image and text, a background that shows
 * signed or current state, a signed badge and a day label. The constructor fills all seven slots
 * from dataList using the view lists that initView creates. It also sets the title and sign-in
 * button from the arguments. Button clicks report to one DialogInterface.OnClickListener with
 * which 0 for sign-in and 1 for close. After a successful sign-in, signInToday updates the current
 * day's slot and the button in place.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.bean.WeekSignBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class WeekSignInDialog extends BaseDialog {

    private AppCompatImageView signInClose;
    private AppCompatTextView signInTitle;
    private AppCompatTextView signInBtn;
    /**
     * The five lists run in parallel, and index i in each holds the view for day i + 1.
     */
    private List<AppCompatImageView> rewardImgList;
    private List<AppCompatTextView> rewardTxtList;
    private List<View> rewardViewList;
    private List<AppCompatImageView> rewardSignedImgList;
    private List<AppCompatTextView> rewardDayList;

    /**
     * 1-based index of today's slot within the week, clamped to at least 1 in the constructor.
     */
    private int week;
    private String weekData;
    private List<WeekSignBean.ListBean> dataList;

    private DialogInterface.OnClickListener onClickListener;

    /**
     * Returns this so the dialog can be built and configured in one chained expression.
     */
    public WeekSignInDialog setOnSignInClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public WeekSignInDialog(Context context, int week, String weekData, List<WeekSignBean.ListBean> dataList, boolean isSignInToday) {
        super(context, R.style.CustomDialog);
        this.week = week;
        // Zero or negative values become 1, so week - 1 is never a negative index.
        if (week <= 0) {
            this.week = 1;
        }
        this.weekData = weekData;
        this.dataList = dataList;

        // Fixed at seven days, so dataList must hold at least seven entries or get(i) throws. The
        // view lists must already be filled, since they are only created in initView.
        for (int i = 0; i < 7; i++) {
            WeekSignBean.ListBean bean = dataList.get(i);
            // Reward images are stored as names or paths and turned into a full URL by
            // LocalUrl.getPicUrl before Glide loads them.
            String imgUrl = LocalUrl.getPicUrl(bean.getRewardImg());
            GlideUtils.displayNetPic(getContext(), imgUrl, rewardImgList.get(i));
            rewardTxtList.get(i).setText(bean.getRewardMsg());

            //判断是否签到，设置背景
            boolean signed = bean.isIsSign();

            // A signed day gets the grey background, the unsigned current day gets the green
            // border, and any other day has its background cleared with 0. For example, with week
            // 3 and day index 2 unsigned, the border is shown.
            rewardViewList.get(i).setBackgroundResource(signed ? R.drawable.bg_color_99ebebeb_5 : ((this.week-1==i)?R.drawable.bg_border_2_00d4a0_5:0));
            rewardSignedImgList.get(i).setVisibility(signed ? View.VISIBLE : View.GONE);
            // Unsigned days show their 1-based number through the day2 format string, so index 0
            // displays as day 1.
            rewardDayList.get(i).setText(signed ? getContext().getString(R.string.Have_to_receive) : String.format(getContext().getString(R.string.day2), (i + 1) + ""));
        }
        // The weekData string is inserted as the single argument of the title format.
        signInTitle.setText(String.format(getContext().getString(R.string.Sign_in_to_reward), weekData));
        // If today is already signed, the button is disabled and its background removed, so it
        // cannot trigger a second sign-in.
        signInBtn.setEnabled(!isSignInToday);
        signInBtn.setBackgroundResource(isSignInToday ? 0 : R.drawable.btn_signin);

        if (isSignInToday) {
            signInBtn.setText(R.string.signed_in_today);
            // ARGB colour with alpha 0x66, about 40 percent opaque, which greys out the text of
            // the disabled button.
            signInBtn.setTextColor(0x661A1A1A);
        } else {
            signInBtn.setText(R.string.Sign_in_and_get);
            signInBtn.setTextColor(Color.WHITE);
        }

    }

    @Override
    protected void initView() {
        signInClose = findViewById(R.id.wsi_signInClose);
        signInTitle = findViewById(R.id.wsi_signInTitle);
        signInBtn = findViewById(R.id.wsi_signInBtn);

        rewardImgList = new ArrayList<>();
        rewardTxtList = new ArrayList<>();
        rewardViewList = new ArrayList<>();
        rewardSignedImgList = new ArrayList<>();
        rewardDayList = new ArrayList<>();

        rewardImgList.add(findViewById(R.id.wsi_rewardImg1));
        rewardImgList.add(findViewById(R.id.wsi_rewardImg2));
        rewardImgList.add(findViewById(R.id.wsi_rewardImg3));
        rewardImgList.add(findViewById(R.id.wsi_rewardImg4));
        rewardImgList.add(findViewById(R.id.wsi_rewardImg5));
        rewardImgList.add(findViewById(R.id.wsi_rewardImg6));
        rewardImgList.add(findViewById(R.id.wsi_rewardImg7));

        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt1));
        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt2));
        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt3));
        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt4));
        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt5));
        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt6));
        rewardTxtList.add(findViewById(R.id.wsi_rewardTxt7));

        rewardViewList.add(findViewById(R.id.wsi_rewardView1));
        rewardViewList.add(findViewById(R.id.wsi_rewardView2));
        rewardViewList.add(findViewById(R.id.wsi_rewardView3));
        rewardViewList.add(findViewById(R.id.wsi_rewardView4));
        rewardViewList.add(findViewById(R.id.wsi_rewardView5));
        rewardViewList.add(findViewById(R.id.wsi_rewardView6));
        rewardViewList.add(findViewById(R.id.wsi_rewardView7));

        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg1));
        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg2));
        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg3));
        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg4));
        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg5));
        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg6));
        rewardSignedImgList.add(findViewById(R.id.wsi_rewardSignedImg7));

        rewardDayList.add(findViewById(R.id.wsi_rewardDay1));
        rewardDayList.add(findViewById(R.id.wsi_rewardDay2));
        rewardDayList.add(findViewById(R.id.wsi_rewardDay3));
        rewardDayList.add(findViewById(R.id.wsi_rewardDay4));
        rewardDayList.add(findViewById(R.id.wsi_rewardDay5));
        rewardDayList.add(findViewById(R.id.wsi_rewardDay6));
        rewardDayList.add(findViewById(R.id.wsi_rewardDay7));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_week_sign_in;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Sends which 1 and then dismisses. Without a listener the close button does nothing,
        // including not dismissing.
        signInClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickListener != null) {
                onClickListener.onClick(this, 1);
                dismiss();
            }
        });
        // Sends which 0 and leaves the dialog open; signInToday can then mark the result in place.
        signInBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickListener != null) {
                onClickListener.onClick(this, 0);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Repeats the constructor's signed-state styling for slot week - 1 only. week must be 7 or
     * less, or the list lookups throw.
     */
    public void signInToday() {
        signInBtn.setEnabled(false);
        signInBtn.setBackgroundResource(0);
        signInBtn.setText(R.string.signed_in_today);
        signInBtn.setTextColor(0x661A1A1A);

        rewardViewList.get(week - 1).setBackgroundResource(R.drawable.bg_color_99ebebeb_5);
        rewardSignedImgList.get(week - 1).setVisibility(View.VISIBLE);
        rewardDayList.get(week - 1).setText(getContext().getString(R.string.Have_to_receive));
    }

}
