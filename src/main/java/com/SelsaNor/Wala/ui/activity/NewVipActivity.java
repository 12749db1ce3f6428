/*
 * Shows the VIP center screen, whose header, award state and charge entry points reflect the
 * user's current membership. initData records an exposure event and sets up the benefit list. It
 * then queries the award state and the free-use flag from the server and draws the header from the
 * static InfoDetail fields. The award query stores its results in isGet, isOutfit and award, and
 * updateUI passes isGet on to the adapter. A successful purchase in OpenVIPDialog posts a delayed
 * message 22118 that reloads user info, and onUpdateSuccess then redraws the header and queries
 * the award again.
 */
package com.SelsaNor.Wala.ui.activity;

import android.graphics.Color;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.common.CommonVipCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.myCenter.GetVipAwardRequest;
import com.SelsaNor.Wala.engine.myCenter.QueryVipAwardRequest;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.VipUIAdapter;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP首页
 *
 */
public class NewVipActivity extends BaseActivity implements View.OnClickListener, BaseApp.OnUpdateUserInfo, OnRecyItemBtnClickListener, OpenVIPDialog.OpenVipCallback {
  @BindView(R.id.iv_back_title_bar)
  ImageView ivBack;
  @BindView(R.id.tv_title_bar)
  TextView tvTitle;
  @BindView(R.id.title_bar_right_tv)
  TextView tvRight;
  @BindView(R.id.vip_bar)
  AppBarLayout appbar;
  @BindView(R.id.con_already)
  ConstraintLayout conAlready;
  @BindView(R.id.con_fault)
  ConstraintLayout conFault;
  @BindView(R.id.iv_avatar)
  CircleImageView avater;
  @BindView(R.id.tv_name)
  AppCompatTextView tvName;
  @BindView(R.id.tv_alread_date)
  AppCompatTextView tvAlreadDate;
  @BindView(R.id.normal_vip_expire_tv)
  AppCompatTextView normalVip;
  @BindView(R.id.tv_renew)
  AppCompatTextView tvRenew;
  @BindView(R.id.tv_desc)
  AppCompatTextView tvDesc;
  @BindView(R.id.tv_charge)
  AppCompatTextView tvCharge;
  @BindView(R.id.vip_recycler)
  RecyclerView vipRecycler;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @BindView(R.id.rl_tv_charge)
  AppCompatTextView rltvCharge;
  @BindView(R.id.tv_freeuse)
  AppCompatTextView tvFreeuse;
  @BindView(R.id.rl_tv_freeuse)
  AppCompatTextView rlTvFreeuse;

  private CommonModel commonModel;
  private VipUIAdapter mineAdapter;
  /**
   * Holds award_gold_num from the award query and stays empty until that query succeeds.
   */
  private String award = "";
  /**
   * Tells whether the VIP welfare has been claimed; the award query sets it, and a successful
   * claim in getAward sets it to true.
   */
  private boolean isGet = false;
  private boolean isOutfit = false;
  /**
   * Created in initData, so showChargeDialog checks it for null before showing it.
   */
  private OpenVIPDialog openVIPDialog;


  @Override
  protected void init() {

  }

  @Override
  protected int getRootView() {
    return R.layout.activity_new_vip;
  }

  @Override
  protected void initData() {
    // Parameters for the exposure event; a JSONException is ignored, so the event is still sent
    // with whatever was put.
    JSONObject object = new JSONObject();
    try {
      object.put("FM5_4_0", "我的_VIP_页面曝光量");

    } catch (JSONException e) {
    }

    AppLog.onEventV3("我的_VIP_页面曝光量",object);

    isFromAdActivity = true;
    commonModel = new CommonModelImpl();
    initTitle();
    mineAdapter = new VipUIAdapter(this, this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    vipRecycler.setLayoutManager(manager);
    vipRecycler.setAdapter(mineAdapter);
    queryIsNeedAward();
    openVIPDialog = new OpenVIPDialog(this, this);
    // Shows or hides both free-use labels together; INVISIBLE keeps the space they take in the
    // layout.
    commonModel.vipCommonQuery(new CommonVipCallback() {
      @Override
      public void onVipParams(boolean isShow, int moneyNum) {
        if (isShow) {
          tvFreeuse.setVisibility(View.VISIBLE);
          rlTvFreeuse.setVisibility(View.VISIBLE);
        } else {
          tvFreeuse.setVisibility(View.INVISIBLE);
          rlTvFreeuse.setVisibility(View.INVISIBLE);
        }
      }
    });


    // Draws the header from the InfoDetail values as they stand now; onUpdateSuccess draws it
    // again after user info is reloaded.
    initUIData();

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes any progress dialog left open by a pending request so it does not outlive the screen.
    dismissProgressDialog();
  }

  @Override
  protected void setListener() {
    ivBack.setOnClickListener(this);
    tvRenew.setOnClickListener(this);
    rltvCharge.setOnClickListener(this);
    tvCharge.setOnClickListener(this);
    tvRight.setOnClickListener(this);
  }

  @Override
  protected void updateUI() {
    if (mineAdapter != null) {
      // Lets the adapter show the welfare button as claimed or claimable.
      mineAdapter.setwelfare(isGet);

    }
  }

  @Override
  public void dealBaseHandlerMsg(Message msg) {
    // 22118 is the delayed message that onOpenResult posts after a successful purchase.
    if (msg.what == 22118) {
      requestUserInfo();
    }
  }

  private void initTitle() {
    setImmerseLayout(findViewById(R.id.toolbar));
    tvTitle.setText(getString(R.string.member_center));
    tvRight.setText(getString(R.string.charge_help));
    ivBack.setVisibility(View.VISIBLE);
  }

  private void initUIData() {
    // Exactly one of the two header layouts is visible: conAlready for members, conFault for
    // everyone else.
    if (InfoDetail.is_vip) {
      conAlready.setVisibility(View.VISIBLE);
      conFault.setVisibility(View.GONE);
      tvName.setText(InfoDetail.nick_name);
      GlideUtils.displayNetPic(baseContext, LocalUrl.getPicUrl(InfoDetail.avatar), avater);
      // The expiry stamp is formatted with Locale.CHINA, while vip_enjoy_time goes into its string
      // unchanged.
      String vipDate = String.format(getString(R.string.date_vip), TimeUtil.stamp2DateClear(InfoDetail.vip_valid_time, Locale.CHINA));
      String enjoyDate = String.format(getString(R.string.date_enjoy_vip), InfoDetail.vip_enjoy_time);
      normalVip.setText(vipDate);
      tvAlreadDate.setText(enjoyDate);
    } else {
      conAlready.setVisibility(View.GONE);
      conFault.setVisibility(View.VISIBLE);
      // NumberUtils.toInt returns 0 for text that is not a number, so "abc" or "0" falls through
      // to the default text; "3" shows date_lose_vip with 3 in color_e9bf87.
      if (!TextUtils.isEmpty(InfoDetail.lose_vip_time) && NumberUtils.toInt(InfoDetail.lose_vip_time) > 0) {
        String content = getString(R.string.date_lose_vip);
        tvDesc.setText(String.format(content, InfoDetail.lose_vip_time));
        tvDesc.setTextColor(getResources().getColor(R.color.color_e9bf87));
      } else {
        tvDesc.setText(R.string.falut_desc);
        tvDesc.setTextColor(getResources().getColor(R.color.myWhite));
      }
    }


    // Adds an app bar offset listener; this runs on each header redraw.
    setAvatorChange();
    if (mineAdapter != null) {
      mineAdapter.notifyDataSetChanged();
    }
  }

  public void requestUserInfo() {
    // Passes this activity as the listener, so a successful reload comes back through
    // onUpdateSuccess.
    baseApp.getUserInfo(true, this);
  }

  private void queryIsNeedAward() {
    // Building the request with its callback is the whole call; the results arrive only in
    // onSuccess or onFail.
    QueryVipAwardRequest request = new QueryVipAwardRequest(null,  new RetrofitCallback() {
      @Override
      public void onSuccess(String code, String info) throws JSONException {
        LogUtil.i("vip", "vip =" + info);
        JSONObject object = new JSONObject(info);
        JSONObject dataObject = object.optJSONObject("data");
        // optBoolean yields false for a missing key, but getString throws when award_gold_num is
        // absent, which leaves isGet and isOutfit updated and skips notifyUpdateUI.
        isGet = dataObject.optBoolean("is_get");
        isOutfit = dataObject.optBoolean("is_outfit_vip_car");
        award = dataObject.getString("award_gold_num");
        notifyUpdateUI();
      }

      @Override
      public void onFail(String err_code, String err_msg, String extend) {
        // On failure the base handler gets LOAD_DATA_FAIL and the server message is shown.
        sendBaseHandlerMessage(LocalConfig.LOAD_DATA_FAIL);
        ToastUtil.getIntance().showToast(err_msg);
      }
    });
  }


  private void getAward() {
    // Users who are not members get the charge dialog instead of a claim request.
    if (!InfoDetail.is_vip) {
      showChargeDialog();
      return;
    }

    showProgressDialog(null);
    GetVipAwardRequest request = new GetVipAwardRequest(null, new RetrofitCallback() {
      @Override
      public void onSuccess(String code, String info) throws JSONException {
        dismissProgressDialog();
        // Marks the award claimed locally without querying again, so the adapter switches to the
        // claimed state right away.
        isGet = true;
        notifyUpdateUI();
        ToastUtil.getIntance().showToast(R.string.claimed);
      }

      @Override
      public void onFail(String err_code, String err_msg, String extend) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(err_msg);
      }
    });
  }


  private void showChargeDialog() {
    if (openVIPDialog != null) {
      openVIPDialog.show();
    }
  }


  @Override
  public void onClick(View v) {
    // The click is tracked before the double-click guard, so fast repeat taps are still recorded
    // but ignored.
    Tracker.onClick(v);
    if (ButtonUtils.isFastDoubleClick()) return;
    switch (v.getId()) {
      case R.id.iv_back_title_bar:
        supportFinishAfterTransition();
        break;
      // All three charge entry points open the same purchase dialog.
      case R.id.tv_renew:
      case R.id.tv_charge:
      case R.id.rl_tv_charge:
        showChargeDialog();
        break;
      case R.id.title_bar_right_tv:
        WebViewAcitivity.startThis(this, LocalUrl.VIPService(), false);
    }
  }


  @Override
  public void onUpdateSuccess() {
    // Closes the progress dialog that onOpenResult opened, redraws the header, and queries the
    // award again, since membership may have changed.
    dismissProgressDialog();
    initUIData();
    queryIsNeedAward();
  }

  private void setAvatorChange() {
    appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Gives 0 when the app bar is fully expanded and 1 when it is fully collapsed; for
        // example, an offset of -150 over a range of 300 gives 0.5.
        float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        LogUtil.i("verticalOffset===", verticalOffset + "===percent=====" + percent);
        // The toolbar fades in as the bar collapses, its color_e9bf87 alpha scaled by percent.
        toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_e9bf87), percent));
        if (!InfoDetail.is_vip) {
          // For non-members the bottom bar slides from 160dp down to 0: at percent 0.5 it sits at
          // 80dp. For members it is hidden instead.
          rlBottom.setTranslationY(UIUtil.dip2px(160) - UIUtil.dip2px(160) * percent);
        } else {
          rlBottom.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Keeps the RGB channels and scales only the alpha; an opaque color with fraction 0.5 gets alpha
   * 127, because the cast truncates 127.5.
   */
  public int changeAlpha(int color, float fraction) {
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    int alpha = (int) (Color.alpha(color) * fraction);
    return Color.argb(alpha, red, green, blue);
  }

  @Override
  public void onItemBtnClick(View itemBtn, int position) {
    // Tapping an item opens the benefit description for that position, while the welfare button
    // logs a Umeng event and tries to claim.
    switch (itemBtn.getId()) {
      case R.id.item_content:
        VipPowerDescDialog descDialog = new VipPowerDescDialog(this, position);
        descDialog.show();
        break;

      case R.id.get_welfare_btn:
        MobclickAgent.onEvent(this, "clickVIP_9999Receive");
        getAward();
        break;
    }
  }

  @Override
  public void onItemBtnLongClick(View itemBtn, int position) {

  }

  @Override
  public void onOpenStart() {
    // Shows a progress dialog while the purchase runs.
    showProgressDialog("");
  }

  @Override
  public void onOpenResult(boolean isSuccess) {
    // The dialog and progress are closed whatever the result. On success a new progress dialog
    // stays up until the 22118 message, posted 1500 ms later, triggers the user info reload.
    openVIPDialog.dismiss();
    dismissProgressDialog();
    if (isSuccess) {
      showProgressDialog("");
      sendBaseHandlerMessage(22118, 1500L);
    }
  }
}
