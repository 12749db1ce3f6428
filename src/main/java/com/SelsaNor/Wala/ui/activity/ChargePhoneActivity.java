/*
 * Runs a three-page phone-number change: verify the current number, enter the new one, then
 * confirm it with an SMS code. The current number and its area code come from the intent extras
 * "phone" and "lac". The pages move forward through setViewpagerCurrent or a successful server
 * reply, and move back through the title-bar arrow. currentpos tracks the visible page, and the
 * area looked up by IP is handed on to the new-number page.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.ChangeCallback;
import com.SelsaNor.Wala.callback.ChangeSmsCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.model.ChangeModel;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.ChangeModelImpl;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.InputPhoneFragment;
import com.SelsaNor.Wala.ui.fragment.NewPhoneFragment;
import com.SelsaNor.Wala.ui.fragment.OldPhoneFragment;
import com.SelsaNor.Wala.ui.view.NoSlideViewPager;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ChargePhoneActivity extends BaseActivity implements AreaCallback, ChangeCallback, ChangeSmsCallback {
    @BindView(R.id.title_bar_text)
    AppCompatTextView titleText;
    @BindView(R.id.iv_left_img)
    AppCompatImageView ivLeftImg;
    @BindView(R.id.view_pager)
    NoSlideViewPager viewPager;

    private CommonModel commonModel;
    private ChangeModel changeModel;

    private List<Fragment> fragments;

    private OldPhoneFragment oldPhoneFragment;
    private NewPhoneFragment newPhoneFragment;
    private InputPhoneFragment inputPhoneFragment;
    private MyPagerAdapter myPagerAdapter;

    /**
     * Index of the visible page, from 0 to 2; onPageSelected, the back arrow and
     * setViewpagerCurrent all keep it in step with the pager.
     */
    private int currentpos = 0;
    /**
     * Starts as the number from the intent and is replaced by postChangeVerify, so later SMS and
     * change requests use the new number.
     */
    public String modil;
    public String lac;

    public String areaName = "";
    public String areaCode = "";

    @Override
    protected int getRootView() {
        return R.layout.activity_charge_phone;
    }

    @Override
    protected void init() {
        commonModel = new CommonModelImpl();
        changeModel = new ChangeModelImpl();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        modil = intent.getStringExtra("phone");
        lac = intent.getStringExtra("lac");

        initTitle();
        initFragment();

        commonModel.getAreaInfoByIP(this);
    }

    private void initFragment() {
        oldPhoneFragment = new OldPhoneFragment();
        newPhoneFragment = new NewPhoneFragment();
        inputPhoneFragment = new InputPhoneFragment();

        fragments = new ArrayList<>();
        fragments.add(oldPhoneFragment);
        fragments.add(newPhoneFragment);
        fragments.add(inputPhoneFragment);


        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPagerAdapter);
        // A limit of 3 keeps all three pages in memory, so what was typed on one page survives
        // moving to another.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleText.setText(R.string.Verify_Phone_Number);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentpos = position;
                switch (position) {
                    case 0:
                        titleText.setText(R.string.Verify_Phone_Number);
                        break;
                    case 1:
                        titleText.setText(R.string.Change_Phone_Number);
                        break;
                    case 2:
                        titleText.setText(R.string.SMS_Verification_Code);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivLeftImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            // On the first page the arrow closes the screen; on a later page it steps back one,
            // e.g. from the SMS page (2) to the new-number page (1).
            if (currentpos == 0) {
                supportFinishAfterTransition();
            } else {
                currentpos -= 1;
                viewPager.setCurrentItem(currentpos);
            }

        });
    }

    public void setViewpagerCurrent() {
        currentpos = currentpos + 1;
        viewPager.setCurrentItem(currentpos);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onAreaInfo(String areaName, String areaCode) {
        this.areaName = areaName;
        this.areaCode = areaCode;
        // newPhoneFragment already exists because initFragment runs before the area request in
        // initData; if its views don't yet, the page takes the values kept here when it makes them.
        newPhoneFragment.setDate(areaName, areaCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on only to the new-number page, the only page that receives activity
        // results here.
        if (newPhoneFragment != null)
            newPhoneFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void getSmsCode() {
        changeModel.getChangeSms(modil, lac, this);
    }

    public void postChangePhone(String type, String verifyCode) {
        showProgressDialog("");
        changeModel.postChangePhone(modil, lac, type, verifyCode, null, this);
    }

    /**
     * Remembers the new number and area code and passes them to the SMS page before asking the
     * server to verify them; on success, onChangeSuccess moves to that page.
     */
    public void postChangeVerify(String modil, String lac) {
        showProgressDialog("");
        this.modil = modil;
        this.lac = lac;
        inputPhoneFragment.setDate(modil, lac);
        changeModel.postChangeVerify(modil, lac, this);
    }

    @Override
    public void onChangeSmsSuccess() {
    }

    @Override
    public void onChangeSuccess() {
        dismissProgressDialog();
        // On the SMS page a success ends the flow; on an earlier page it advances one page.
        if (viewPager.getCurrentItem() == 2) {
            supportFinishAfterTransition();
        } else {
            setViewpagerCurrent();
        }
    }

    @Override
    public void onChangeFail(String code, String mess) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(mess);
        // Enables the old-number page again after a failure, so the user can retry.
        oldPhoneFragment.setEnable(true);
    }

    @Override
    public void onChangeSmsFail(String code, String mess) {
        ToastUtil.getIntance().showToast(mess);
    }
}
