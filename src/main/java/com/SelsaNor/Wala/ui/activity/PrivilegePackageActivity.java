/*
 * Shows the privilege package screen: a banner, plus a gold-coin privilege and a dress-up
 * privilege, each either offered for purchase or shown as active with its expiry. initData asks
 * UserModel for the details and passes this activity as the callback. onSuccess stores the bean,
 * posts it on the event bus and triggers the UI refresh. updateUI renders both sections from that
 * bean and records whether each privilege is open in the static InfoDetail flags. Clicks arrive
 * through onViewClicked: buying goes through PayUtils and, on success, reloads the details via
 * base-handler message 1, while claiming the gold reward calls GetVipAwardRequest and updates the
 * views in place.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.PrivilegePackageBean;
import com.SelsaNor.Wala.callback.PrivilegePackageCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.myCenter.GetVipAwardRequest;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.bannerholder.PrivilegeBannerHolder;
import com.SelsaNor.Wala.ui.dialog.PrivilegePackageDescDialog;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.googleutils.PayListener;
import com.SelsaNor.Wala.utils.googleutils.PayUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bytedance.applog.AppLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特权包
 *
 */

public class PrivilegePackageActivity extends BaseActivity implements PrivilegePackageCallback,
    PrivilegePackageDescDialog.OpenSubCallback{
  
  /**
   * These view fields are assigned by PrivilegePackageActivity_ViewBinding and set back to null by
   * its unbind.
   */
  AppCompatTextView ivRightTv;
  AppCompatTextView titleBarText;
  ConvenientBanner<String> ppBanner;
  AppCompatTextView ppGoldTv;
  AppCompatTextView ppGetGoldWelfare;
  AppCompatImageView ppGoldUnReceive;
  AppCompatTextView ppGoldOpen;
  LinearLayout ppGoldTimeLl;
  AppCompatTextView ppDressJump;
  AppCompatTextView ppDressOpen;
  LinearLayout ppDressTimeLl;
  
  private UserModel userModel;
  /**
   * Kept so updateUI can reuse the same holder factory when it replaces the banner's empty page
   * list with the real one.
   */
  private CBViewHolderCreator cbViewHolderCreator;
  /**
   * Stays true until the first updateUI that has data. Banner pages are set and turning is started
   * only once, so later refreshes after a payment or a claim do not reset the banner.
   */
  private boolean isFirst = true;
  /**
   * Holds the last details from the server and is null until the first onSuccess; the dialog and
   * payment handlers check it before use.
   */
  private PrivilegePackageBean privilegePackageBean;
  
  @Override
  protected int getRootView() {
    return R.layout.activity_privilege_package;
  }
  
  @Override
  protected void init() {
    StatusBarUtil.setStatusBar(this, false, 0, false);
    ivRightTv.setText(R.string.charge_help);
    ivRightTv.setVisibility(View.VISIBLE);
    titleBarText.setText(R.string.privilegePackage);
    userModel = new UserModelImpl();
    // Each banner page is inflated from item_banner2 and bound by PrivilegeBannerHolder.
    cbViewHolderCreator = new CBViewHolderCreator() {
      @Override
      public PrivilegeBannerHolder createHolder(View itemView) {
        return new PrivilegeBannerHolder(itemView, baseContext);
      }
  
      @Override
      public int getLayoutId() {
        return R.layout.item_banner2;
      }
    };
    // Starts with an empty page list so the banner and its indicator are configured before data
    // arrives; updateUI later supplies the real list.
    ppBanner.setPages(cbViewHolderCreator, new ArrayList());
    ppBanner.setPageIndicator(new int[]{R.drawable.pricilege_indicator, R.drawable.pricilege_indicator_s});
  
  
  
  
    MobclickAgent.onEvent(baseContext, "FM8_3_1");
    // The page-exposure event is reported to both MobclickAgent and AppLog.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("FM5_6_1", "我的_特权包_页面曝光量");
    } catch (JSONException e) {
    }
    AppLog.onEventV3("我的_特权包_页面曝光量", jsonObject);
  
  
  }
  
  @Override
  protected void setListener() {
  
  }
  
  @Override
  protected void initData() {
    // The result comes back asynchronously through onSuccess.
    userModel.getPrivilegePackageDetails(InfoDetail._id, PrivilegePackageActivity.this);
  }
  
  @Override
  protected void updateUI() {
    // There is nothing to render until the first details response has arrived.
    if (privilegePackageBean == null) {
      return;
    }
    if (isFirst) {
      isFirst = false;
      ppBanner.setPages(cbViewHolderCreator, privilegePackageBean.getList());
      ppBanner.startTurning();
    }
  
    // The flag is compared as a string, so null or any value other than "true" counts as not a
    // member.
    boolean isSvip = "true".equals(privilegePackageBean.getIsVip());
  
    ppGoldTv.setText(String.format(getString(R.string.gold_welfare_content),
        privilegePackageBean.getTodayGold(), privilegePackageBean.getTotalGold()));
    ppGoldOpen.setText(String.format(getString(R.string.Open_this_privilege),
        privilegePackageBean.getGoldPriceStr()));
    // A value of zero or less means the gold privilege is not open; any positive value is
    // formatted as the expiry date.
    long vipGoldExpiredTime = privilegePackageBean.getGoldExpiredTime();
    if (vipGoldExpiredTime <= 0) {
      ppGoldOpen.setVisibility(View.VISIBLE);
      ppGoldTimeLl.setVisibility(View.GONE);
      ppGetGoldWelfare.setVisibility(View.GONE);
      ppGoldUnReceive.setVisibility(View.GONE);
      // Example: isVip "true" with an expiry of 0 shows the open button disabled, with the
      // No_subscription_for_members text and the grey background. With isVip "false", the button
      // stays enabled and shows the gold price set above.
      ppGoldOpen.setEnabled(!isSvip);
      if (isSvip) {
        ppGoldOpen.setText(R.string.No_subscription_for_members);
        ppGoldOpen.setBackgroundResource(R.drawable.bg_color_331a1a1a_22);
      }
      InfoDetail.isOpenPrivilegeGold = false;
    } else {
      ppGoldOpen.setVisibility(View.GONE);
      ppGoldTimeLl.setVisibility(View.VISIBLE);
      // Relies on the layout putting the expiry text view at index 1 of ppGoldTimeLl; a different
      // child order would fail the cast or fill the wrong view.
      AppCompatTextView ppExpired = (AppCompatTextView) ppGoldTimeLl.getChildAt(1);
      ppExpired.setText(
          String.format(getString(R.string.Has_been_opened), TimeUtil.date2Stamp(vipGoldExpiredTime)));
    
      // For an open privilege, the welfare button is enabled and the unclaimed marker is shown
      // when the server says the reward can be received. Otherwise the button shows the
      // already-claimed state, greyed out and disabled.
      if ("true".equals(privilegePackageBean.getIsCanReceive())) {
      
      
        ppGetGoldWelfare.setVisibility(View.VISIBLE);
        ppGetGoldWelfare.setText(R.string.receive_get);
        ppGetGoldWelfare.setBackgroundResource(R.drawable.bg_vip_20);
        ppGoldUnReceive.setVisibility(View.VISIBLE);
        ppGetGoldWelfare.setEnabled(true);
      } else {
      
        ppGetGoldWelfare.setVisibility(View.VISIBLE);
        ppGetGoldWelfare.setText(R.string.receive_alrt);
        ppGetGoldWelfare.setBackgroundResource(R.drawable.bg_color_331a1a1a_22);
        ppGetGoldWelfare.setEnabled(false);
        ppGoldUnReceive.setVisibility(View.GONE);
      }
      // These static flags are shared state, overwritten on every render and also by the payment
      // success callbacks.
      InfoDetail.isOpenPrivilegeGold = true;
    }
  
    ppDressOpen.setText(String.format(getString(R.string.Open_this_privilege),
        privilegePackageBean.getDressPriceStr()));
    long vipDressExpiredTime = privilegePackageBean.getDressExpiredTime();
    // Uses the same open/not-open rule as the gold section. The dress section has no claim button,
    // only a jump to the background page once the privilege is open.
    if (vipDressExpiredTime <= 0) {
      ppDressOpen.setVisibility(View.VISIBLE);
      ppDressTimeLl.setVisibility(View.GONE);
      ppDressJump.setVisibility(View.GONE);
      ppDressOpen.setEnabled(!isSvip);
      if (isSvip) {
        ppDressOpen.setText(R.string.No_subscription_for_members);
        ppDressOpen.setBackgroundResource(R.drawable.bg_color_331a1a1a_22);
      }
      InfoDetail.isOpenPrivilegeDress = false;
    } else {
      ppDressOpen.setVisibility(View.GONE);
      ppDressTimeLl.setVisibility(View.VISIBLE);
      AppCompatTextView ppDressExpired = (AppCompatTextView) ppDressTimeLl.getChildAt(1);
      ppDressExpired.setText(String
          .format(getString(R.string.Has_been_opened), TimeUtil.date2Stamp(vipDressExpiredTime)));
      ppDressJump.setVisibility(View.VISIBLE);
      InfoDetail.isOpenPrivilegeDress = true;
    }
  }
  
  @Override
  public void dealBaseHandlerMsg(Message msg) {
    // Message 1 is queued by the payment success callbacks; it reloads the details, which ends in
    // another onSuccess and updateUI.
    if (msg.what == 1) {
      userModel.getPrivilegePackageDetails(InfoDetail._id, PrivilegePackageActivity.this);
    }
  }
  
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left_img: //返回键
        finish();
        break;
      // The title-bar help text and the service text both open the same privilege service page.
      case R.id.iv_right_tv: //充值帮助
      case R.id.service_tv:
        WebViewAcitivity.startThis(baseContext, LocalUrl.PrivilegeService(), false);
        break;
      case R.id.pp_goldLayout:
        if (privilegePackageBean != null) {
          MobclickAgent.onEvent(baseContext, "FM8_3_2");
          // The last argument selects the section for the dialog: 0 here for gold, 1 below for
          // dress.
          new PrivilegePackageDescDialog(baseContext,
              PrivilegePackageActivity.this, privilegePackageBean,0).show();
        }
        break;
      case R.id.pp_dressLayout:
        if (privilegePackageBean != null) {
          MobclickAgent.onEvent(baseContext, "FM8_3_3");
          new PrivilegePackageDescDialog(baseContext,
              PrivilegePackageActivity.this, privilegePackageBean, 1).show();
        }
        break;
      case R.id.pp_goldOpen: //开通金币特权
        onGold();
        break;
      case R.id.pp_dressOpen: //开通装扮特权
        onDress();
        break;
      case R.id.pp_getGoldWelfare: //领取福利
        getGoldWelfare();
        break;
      case R.id.pp_dressJump: //跳到装扮页
        startActivity(new Intent(baseContext, VipBackgroundActivity.class));
        break;
    }
  }
  
  /**
   * 领取福利
   */
  private void getGoldWelfare() {
    // The progress dialog is dismissed in both the success and the failure callback.
    showProgressDialog(null);
    MobclickAgent.onEvent(baseContext, "FM8_3_10");
    new GetVipAwardRequest(null, new RetrofitCallback() {
      @Override
      public void onSuccess(String code, String msg) throws JSONException {
        dismissProgressDialog();
        // Switches the views to the claimed state locally instead of refetching. Setting
        // isCanReceive to "false" keeps the next updateUI consistent, and the changed bean is
        // posted just like a freshly loaded one.
        ppGoldUnReceive.setVisibility(View.GONE);
        ppGetGoldWelfare.setText(R.string.receive_alrt);
        ppGetGoldWelfare.setBackgroundResource(R.drawable.bg_color_331a1a1a_22);
        ppGetGoldWelfare.setEnabled(false);
        privilegePackageBean.setIsCanReceive("false");
        EventBusUtils.postEvent(privilegePackageBean);
        ToastUtil.getIntance().showToast(R.string.claimed);
      }
      @Override
      public void onFail(String code, String msg, String result) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
      }
    });
  }
  
  @Override
  public void onSuccess(PrivilegePackageBean privilegePackageBean) {
    this.privilegePackageBean = privilegePackageBean;
    EventBusUtils.postEvent(privilegePackageBean);
    notifyUpdateUI();
  }
  
  @Override
  public void onGold() {
    if (privilegePackageBean != null) {
      MobclickAgent.onEvent(baseContext, "FM8_3_4");
      PayUtils.getInstance(baseContext).executePay(
          "10300", privilegePackageBean.getGoldSku(), false ,new PayListener(){
            @Override
            public void onStarPay() {
            }
        
            @Override
            public void onPaySuccess() {
              ToastUtil.getIntance().showToast(getString(R.string.Open_privilege_successfully));
              MobclickAgent.onEvent(baseContext, "FM8_3_6");
              // Queues message 1 twice, with 1000 and 2000 as the second argument, to reload the
              // details. The static flag is set at once, so it reads as open before the new
              // details arrive.
              sendBaseHandlerMessage(1, 1000);
              sendBaseHandlerMessage(1, 2000);
              InfoDetail.isOpenPrivilegeGold = true;
            }
        
            @Override
            public void onPayFail(String code, String msg) {
              MobclickAgent.onEvent(baseContext, "FM8_3_7");
              // A failure with code "3010" is tracked but shows no toast; every other code shows
              // the returned message.
              if (!code.equals("3010")) {
                ToastUtil.getIntance().showToast(msg);
              }
            }
          });
    }
  }
  
  @Override
  public void onDress() {
    if (privilegePackageBean != null) {
      MobclickAgent.onEvent(baseContext, "FM8_3_5");
      PayUtils.getInstance(baseContext).executePay(
          "10300", privilegePackageBean.getDressSKu(), false ,new PayListener(){
            @Override
            public void onStarPay() {
            }
  
            @Override
            public void onPaySuccess() {
              ToastUtil.getIntance().showToast(getString(R.string.Open_privilege_successfully));
              MobclickAgent.onEvent(baseContext, "FM8_3_8");
              sendBaseHandlerMessage(1, 1000);
              sendBaseHandlerMessage(1, 2000);
              InfoDetail.isOpenPrivilegeDress = true;
            }
  
            @Override
            public void onPayFail(String code, String msg) {
              MobclickAgent.onEvent(baseContext, "FM8_3_9");
              if (!code.equals("3010")) {
                ToastUtil.getIntance().showToast(msg);
              }
            }
          });
    }
  }
}
