/*
 * Shows the user's nobility level and lets them buy or renew a nobility tier. initData puts
 * placeholder values on screen, then asks GoodsController for the nobility list and the price
 * data, and asks baseApp for the user info. onNobilityList builds the pager once and fills the
 * horizontal value strip, with a placeholder entry in front. It then posts a delayed message that
 * scrolls the strip and the pager to the user's level. The price callback keeps vipBean, and
 * notifyBottomUi sets the buy bar for the selected page, storing curPrice and curNobility for the
 * buy button. That button opens showBuyDialog, and the purchase result comes back through
 * onBuySuccess or onBuyFailer.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.bean.NobilityPower;
import com.SelsaNor.Wala.bean.VipPriceBean;
import com.SelsaNor.Wala.bean.infodetail.Noble;
import com.SelsaNor.Wala.callback.NobilityCallback;
import com.SelsaNor.Wala.callback.VipRequestCallBack;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.adapter.NobleValueAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.fragment.NobilityFragment;
import com.SelsaNor.Wala.ui.view.tab.ScaleMaxTransitionTab;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.apache.commons.lang3.math.NumberUtils;

public class NobilityNewActivity extends BaseActivity implements NobilityCallback, BaseApp.OnUpdateUserInfo {
    /**
     * What-code of the delayed scroll message; dealBaseHandlerMsg acts only on messages carrying
     * this value.
     */
    private final int LOCATION_ITEM = 0x1737;
    RecyclerView recyclerView;
    SimpleDraweeView userNobilityImg;
    AppCompatImageView userAvatarImg;
    AppCompatTextView nobleGrowText, nobleValueText, nobleConsumeText;
    RtlViewPager viewPager;
    MagicIndicator tabLayout;
    ConstraintLayout buyLayout;
    ConstraintLayout titleBar;
    AppCompatTextView titleTv;
    AppCompatImageView backBtn;
    AppCompatImageView questBtn;
    AppCompatTextView nextNobleDesc;
    AppCompatTextView buyNobilityBtn;
    AppCompatTextView old_price;
    AppCompatTextView cur_price;
    AppCompatImageView ivNobilityBill;

    private NobleValueAdapter nobleValueAdapter;
    private NobilityFragmentPagerAdapter pagerAdapter;
    private GoodsController controller;
    /**
     * Index of the selected pager page. notifyBottomUi uses it as the index into vipBean's noble
     * list.
     */
    private int curPosition = 0;
    /**
     * Price shown on the buy bar, set by notifyBottomUi. It holds the renew price when the page is
     * the user's own tier and the active price otherwise, and the buy button passes it to the
     * dialog text.
     */
    private int curPrice = 0;
    /**
     * Built by notifyBottomUi from the selected page's entry. It stays null until price data
     * arrives, so until then the buy button does nothing.
     */
    private Nobility curNobility;
    /**
     * Last price response, kept so that a page change can refresh the buy bar without a new
     * request.
     */
    private VipPriceBean.DataBean vipBean;
    /**
     * Running sum of the strip's horizontal scroll deltas, so dealBaseHandlerMsg can turn an
     * absolute item offset into a relative scroll.
     */
    private int scrolledX = 0;

    @Override
    protected int getRootView() {
        return R.layout.activity_nobility_new;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleTv.setText(R.string.vipCenter);
        controller = new GoodsController();
        // Adds strike-through while keeping the paint's other flags; notifyBottomUi shows this
        // view only for renewal, with the full price crossed out.
        old_price.getPaint().setFlags(old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        //init status
        updateUserInfo("0", "0", "0");

        // The image URL asks for the same 42 dp square size that the avatar view shows.
        GlideUtils.displayCircleNetPic(this, LocalUrl.getImageUrlWH(InfoDetail.avatar, UIUtil.dip2px(42), UIUtil.dip2px(42)), userAvatarImg);

        //recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts with value "0" and an empty list; onNobilityList fills it through setData.
        // getItemScreenWidth on this adapter later gives the step size for scrolling.
        nobleValueAdapter = new NobleValueAdapter(this, "0", getScreenWidth(), new ArrayList<>());
        recyclerView.setAdapter(nobleValueAdapter);
        // Keeps scrolledX current for every scroll, user-made or programmatic.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrolledX += dx;
            }
        });
        // Dismissed by the price request's callbacks; the list response does not dismiss it.
        showProgressDialog("");
        //fetch data
        controller.getNobilityList(true, this);
        // Answered by the callBack field below, not by this activity's NobilityCallback methods.
        controller.getNobilityPrice(callBack);
        //update user data
        baseApp.getUserInfo(false, this);
    }

    @Override
    protected void setListener() {
        //click
        backBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });

        questBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            WebViewAcitivity.startThis(baseContext, LocalUrl.nobleRuleUrl(), false);
        });

        buyNobilityBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The click is ignored until price data has produced curNobility.
            if (curNobility == null) {
                return;
            }
            // The price goes in as text because the dialog only formats it into its message.
            showBuyDialog(curPosition, curPrice + "", curNobility);
        });

        ivNobilityBill.setOnClickListener(view -> {
            Tracker.onClick(view);
            startActivity(new Intent(NobilityNewActivity.this, NobilityBillActivity.class));
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        if (msg.what == LOCATION_ITEM) {
            int value = msg.arg1;
            int itemWidth = nobleValueAdapter.getItemScreenWidth();
            // smoothScrollBy is relative to the current offset, so the distance already scrolled
            // is subtracted. Example: items 300 px wide and value 2 scroll 600 px from the start.
            // In an RTL layout the list runs the other way, so the distance is negated.
            int moveWidth = itemWidth * value - Math.abs(scrolledX);
            if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                recyclerView.smoothScrollBy(moveWidth, 0);
            } else {
                recyclerView.smoothScrollBy(-moveWidth, 0);
            }
            // The pager moves to the same index, so the selected tab matches the strip.
            viewPager.setCurrentItem(value, true);
        }

    }

    /**
     * strings must hold at least four entries. Index 0 is used as the user's nobility value, 1 and
     * 2 go to updateUserInfo, and 3 goes to calcMyNoble as the next tier's value.
     */
    @Override
    public void onNobilityList(List<Nobility> nobilities, List<NobilityPower> nobilityPowers, boolean isFirst, String... strings) {
        // A null or empty list leaves the screen as it was.
        if (nobilities != null && nobilities.size() > 0) {

            // Pages are built only on the first load. The reload from onActivityResult passes
            // false, so the existing pages stay.
            if (isFirst) {
                initViewPager(nobilities, nobilityPowers, strings[0]);
            }

            // The padded copy keeps the pager's list unchanged. The "none" entry has threshold 0,
            // so a user below every tier still matches index 0.
            List<Nobility> noblies = new ArrayList<>(nobilities);
            Nobility fakeData = new Nobility();
            fakeData.set_id("none");
            fakeData.setNoble_value("0");

            noblies.add(0, fakeData);
            nobleValueAdapter.setData(strings[0], noblies);
            //apply focus nobility
            String[] myValue = calcMyNoble(strings[0], strings[3], noblies);
            // Only the matched index is used here, and locationRecycler skips index 0, the
            // placeholder.
            locationRecycler(NumberUtils.toInt(myValue[0]));
            //update user info
            updateUserInfo(strings[0], strings[1], strings[2]);
        }
    }

    /**
     * value indexes the padded list, so value - 1 is the matching pager page. For example, a match
     * at padded index 3 sends arg1 2, and the message reaches dealBaseHandlerMsg after 100 ms.
     */
    private void locationRecycler(int value) {
        if (value <= 0) {
            return;
        }
        //recycler the nobility identity
        Message msg = new Message();
        msg.what = LOCATION_ITEM;
        msg.arg1 = value - 1;
        sendBaseHandlerMessage(msg, 100L);
    }

    /**
     * get my nobility limit info
     *
     * @param myNobilityValue
     * @param nobilities
     * @return
     */
    private String[] calcMyNoble(String myNobilityValue, String nextNobilityValue, List<Nobility> nobilities) {
        // Returns the matched index as text plus a status line. The loop does not break, so the
        // last entry whose threshold the value reaches wins. For example, with thresholds 0, 100,
        // 500 and value 300, it returns index 1. Non-numeric text parses as 0 through
        // NumberUtils.toFloat.
        String[] res = {"0", getString(R.string.not_noble_identity)};
        int length = nobilities.size();
        // The last entry's id decides when the "no higher tier" text is used instead of the unlock
        // hint.
        String lastNobleId = nobilities.get(length - 1).get_id();
        for (int i = 0; i < length; i++) {
            Nobility nobility = nobilities.get(i);
            float nobleTimit = NumberUtils.toFloat(nobility.getNoble_value());
            if (NumberUtils.toFloat(myNobilityValue) >= nobleTimit) {
                res[0] = String.valueOf(i);
                //cur nobility
                if (nobility.get_id().equals("none")) {
                    res[1] = getString(R.string.not_noble_identity);//无贵族身份
                } else if (nobility.get_id().equals(lastNobleId)) {
                    //if last noble
                    if (lastNobleId.equals("emperor")) {
                        res[1] = getString(R.string.keep_emperor_identity);//暂无更高等级皇帝
                    } else
                        res[1] = getString(R.string.keep_king_identity);//暂无更高等级国王
                } else {
                    //unlock next
                    res[1] = getString(R.string.next_noble_must_gold, nextNobilityValue, nobilities.get(i + 1).getName());
                }
            }
        }
        return res;
    }


    @Override
    public void onNobilityPrice(int real_price, String dis_price_str, Nobility nobility) {
        // Reached when the controller confirms a price; the confirm dialog opens with that price
        // and tier.
        dismissProgressDialog();

        showBuyDialog(real_price, dis_price_str, nobility);
    }

    @Override
    public void onNobilityPriceFail(String message) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(message);
        // Re-enables the button so the user can try again.
        buyNobilityBtn.setEnabled(true);
    }

    @Override
    public void onBuySuccess(int real_price, String nobility_type, String expire_time) {
        dismissProgressDialog();
        buyNobilityBtn.setEnabled(true);
        ToastUtil.getIntance().showToast(R.string.open_nobility_success);

        //change activity result code
        setResult(4);
        // The new Noble carries only the tier type and expiry time from the purchase response.
        Noble infoNoble = new Noble();
        infoNoble.setNoble_expire_time(expire_time);
        infoNoble.setNoble_type(nobility_type);
        //update user info
        InfoDetail.is_noble = infoNoble;
        //get cur tab fragment
        NobilityFragment fragment = (NobilityFragment) pagerAdapter.getCurrentFragment(real_price);
        if (fragment != null) {
            fragment.updateStatus();
        }
        // Fetches prices again so the buy bar reflects the new membership.
        controller.getNobilityPrice(callBack);
    }

    @Override
    public void onBuyFailer(String errorCode, String message) {
        dismissProgressDialog();
        buyNobilityBtn.setEnabled(true);
        LogUtil.i("onBuyFailer", "errorCode=" + errorCode);
        // Error code "2003" also opens the no-balance dialog; the toast shows in every failure
        // case.
        if (errorCode.equals("2003")) {
            new MyAlertDialog(this).showNoBalanceDialog();
        }
        ToastUtil.getIntance().showToast(message);
    }

    private void initViewPager(List<Nobility> nobilities, List<NobilityPower> nobilityPowers, String myNobilityValue) {
        pagerAdapter = new NobilityFragmentPagerAdapter(nobilities, nobilityPowers, myNobilityValue, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page is created and each one lands in the
        // adapter's map for onUpdateSuccess to reach.
        viewPager.setOffscreenPageLimit(nobilities.size());
        // The buy bar becomes visible only once pages exist.
        buyLayout.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(baseContext);
        // Adjust mode spreads the tabs across the navigator width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        int padding = UIUtil.dip2px(15);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Only the tab at position 0 starts selected, matching the pager's first page.
                ScaleMaxTransitionTab tab = new ScaleMaxTransitionTab.Builder()
                        .setPadding(UIUtil.dip2px(12))
                        .setScaleValue(0.13f)
                        .setTextSize(14)
                        .setSelect(position == 0)
                        .setNormalColor(0xFFBBBBBB)
                        .setSelectedColor(0xFFEBC075)
                        .setYOffice(UIUtil.dip2px(10))
                        .setTitle(String.valueOf(pagerAdapter.getPageTitle(position)), position)
                        .builder(baseContext);
                tab.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    viewPager.setCurrentItem(position);
                });
                return tab;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(0));
                indicator.setXOffset(UIUtil.dip2px(0));
                indicator.setLineHeight(UIUtil.dip2px(4));
                indicator.setLineWidth(UIUtil.dip2px(12));
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#FFEBC075"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Forwards pager events to the MagicIndicator, which is not linked to the pager in any
        // other way.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                //收到vip请求后，设置底部的价格
                curPosition = position;
                // The bar is refreshed only when price data exists and its list has an entry for
                // this page. Otherwise only curPosition changes, and callBack's onSuccess uses it
                // later.
                if (vipBean != null && vipBean.getNobelList().size() >= position+1){
                    notifyBottomUi(vipBean);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Sets the buy bar for the page at curPosition. If the user holds a tier, the tier ids are
     * compared: equal means renew, a higher page id means buy, and a lower one disables the
     * button. For example, a user at id 2 can buy page id 3 but not page id 1. A user without a
     * tier can buy every page at its active price.
     */
    private void notifyBottomUi(VipPriceBean.DataBean bean){
        int position = curPosition;
        //当前贵族
        if (bean.getNoble() != null){

            // These ids are compared as numbers, since the next branch uses <.
            if (bean.getNoble().get_id() == bean.getNobelList().get(position).get_id()){
                //显示续费

                old_price.setVisibility(View.VISIBLE);

                buyNobilityBtn.setEnabled(true);
                buyNobilityBtn.setText(getString(R.string.renwe_btn));
                buyNobilityBtn.setBackgroundResource(R.drawable.round_ebc075_20);
                // The crossed-out old price shows the active price, while the charged price is the
                // renew price.
                old_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getActive_price() + ""));
                cur_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getRenew_price() + ""));
                curPrice = bean.getNobelList().get(position).getRenew_price();
            } else if (bean.getNoble().get_id() < bean.getNobelList().get(position).get_id()){

                //显示可以购买
                old_price.setVisibility(View.GONE);
                buyNobilityBtn.setEnabled(true);
                buyNobilityBtn.setText(getString(R.string.buy));
                buyNobilityBtn.setBackgroundResource(R.drawable.round_ebc075_20);
                old_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getRenew_price() + ""));
                cur_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getActive_price() + ""));
                curPrice = bean.getNobelList().get(position).getActive_price();
            } else {
                //不能购买
                old_price.setVisibility(View.GONE);
                buyNobilityBtn.setEnabled(false);
                buyNobilityBtn.setText(getString(R.string.buy));
                buyNobilityBtn.setBackgroundResource(R.drawable.bg_gray_20);
                old_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getRenew_price() + ""));
                cur_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getActive_price() + ""));
                curPrice = bean.getNobelList().get(position).getActive_price();
            }
            //显示当前贵族
            String vipEndDesc = bean.getExpire();
            // The user's own tier description and expiry time are shown, with a space before the
            // expiry.
            nextNobleDesc.setText(String.format(getString(R.string.vip_have_desc_string), bean.getNoble().getDesc(), " " + vipEndDesc));
        } else {
            //不是贵族
            buyNobilityBtn.setEnabled(true);
            buyNobilityBtn.setText(getString(R.string.buy));
            buyNobilityBtn.setBackgroundResource(R.drawable.round_ebc075_20);

            old_price.setVisibility(View.GONE);


            nextNobleDesc.setText(String.format(getString(R.string.vip_desc_string), bean.getNobelList().get(position).getDesc() + ""));
            cur_price.setText(String.format(getString(R.string.vip_price_string), bean.getNobelList().get(position).getActive_price() + ""));
            curPrice = bean.getNobelList().get(position).getActive_price();
        }
        // curNobility is rebuilt on every call from the page's entry. The id becomes text, and the
        // description becomes the name used in the dialog message.
        Nobility nobility = new Nobility();
        nobility.set_id(bean.getNobelList().get(position).get_id() + "");
        nobility.setName(bean.getNobelList().get(position).getDesc());
        curNobility = nobility;
    }

    /**
     * Shows the headwear when the user's package has one. The next-tier value goes through
     * UIUtil.convertNobleValue; the other two are shown as given.
     */
    private void updateUserInfo(String myNobilityValue, String nextNobilityValue, String consumeValue) {
        //packages
        if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null) {
            //show headwear
            FrescoUtil.getInstance().loadImage(userNobilityImg, InfoDetail.packages.getHeadwear().getHeadwearWebp());
        }

        nobleValueText.setText(getString(R.string.noble_value, myNobilityValue));
        String convertNobilityValue = UIUtil.convertNobleValue(nextNobilityValue);

        nobleGrowText.setText(getString(R.string.noble_growing_value, convertNobilityValue));
        nobleConsumeText.setText(getString(R.string.noble_consume_value, consumeValue));
    }

    /**
     * show is buy
     *
     * @param nobility
     */
    private void showBuyDialog(int real_price, String dis_price_str, Nobility nobility) {

        // Confirming starts the purchase. Cancelling or dismissing re-enables the buy button.
        MyAlertDialog dialog = new MyAlertDialog(this, () -> {
            //show progress dialog
            buyNobility(real_price, nobility);
        });
        dialog.setOnNegativeAlterListener(() -> {
            buyNobilityBtn.setEnabled(true);
        });
        dialog.setOnDialogDismissListener(() -> buyNobilityBtn.setEnabled(true));



        String message = getString(R.string.are_you_sure_open_nobility,
                dis_price_str, nobility.getName());
        // The renewal wording is chosen by matching the button text that notifyBottomUi set for
        // the user's own tier.
        if (buyNobilityBtn.getText().equals(getString(R.string.renwe_btn))){
            message = getString(R.string.are_you_sure_open_vip_renew,
                    dis_price_str, nobility.getName());
        }
        dialog.showAlertDialog(message);
    }

    private void buyNobility(int nobility_price, Nobility nobility) {
        // The progress dialog stays until onBuySuccess or onBuyFailer dismisses it.
        showProgressDialog("", false);
        controller.buyNobility(nobility_price, nobility.get_id(), this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 1024, the list reloads with isFirst false and the user info is fetched
        // again.
        if (requestCode == 1024) {
            //update user data
            controller.getNobilityList(false, this);
            baseApp.getUserInfo(false, this);
        }
    }

    @Override
    protected void updateUI() {

    }


    /**
     * Runs after baseApp refreshes the user info. It reloads the headwear and updates every cached
     * page.
     */
    @Override
    public void onUpdateSuccess() {
        //update headwear
        if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null) {
            //show headwear
            FrescoUtil.getInstance().loadImage(userNobilityImg, InfoDetail.packages.getHeadwear().getHeadwearWebp());
        }

        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                NobilityFragment fragment = (NobilityFragment) pagerAdapter.getCurrentFragment(i);
                if (fragment != null) {
                    fragment.updateStatus();
                }
            }
        }

    }

    /**
     * Builds one NobilityFragment per tier and caches each instance in map by position.
     */
    class NobilityFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Nobility> list;
        private List<NobilityPower> nobilityPowers;
        private String value;
        private Map<Integer, Fragment> map;

        private NobilityFragmentPagerAdapter(List<Nobility> list, List<NobilityPower> nobilityPowers, String value, FragmentManager fm) {
            super(fm);
            this.list = list;
            this.nobilityPowers = nobilityPowers;
            this.value = value;
            this.map = new HashMap<>();
        }

        private Nobility getItemData(int position) {
            return list.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getName();
        }

        /**
         * Each fragment gets its position, the user's value, its tab name, its own Nobility and
         * the full powers list. The cast needs that list to be a Serializable implementation such
         * as ArrayList.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new NobilityFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("value", value);
            bundle.putCharSequence("tabName", getPageTitle(position));
            bundle.putSerializable("nobility", list.get(position));
            bundle.putSerializable("nobilityPower", (Serializable) nobilityPowers);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            map.put(position, fragment);
            return fragment;
        }

        /**
         * Returns null for a page not yet instantiated.
         */
        private Fragment getCurrentFragment(int key) {
            return map.get(key);
        }
    }


    /**
     * Answers getNobilityPrice. On success it stores the data and refreshes the bar for
     * curPosition. On failure, appending "" turns a null message into the text "null" rather than
     * passing null to the toast.
     */
    private VipRequestCallBack callBack = new VipRequestCallBack() {
        @Override
        public void onSuccess(VipPriceBean.DataBean dataBean) {
            dismissProgressDialog();
            vipBean = dataBean;
            notifyBottomUi(dataBean);
        }

        @Override
        public void onFail(String msg) {
            dismissProgressDialog();
            ToastUtil.getIntance().showCenterToast(msg + "");
        }
    };

}
