/*
 * Shows a two-column grid of vehicles fetched by GetStoreDriverRequest; adapter callbacks drive
 * previews and purchases. onTryDrivier previews an item by its grade, either as a static image
 * sliding left or as an SVGA animation. onBuyDrivier asks for confirmation in a dialog before
 * calling GoodsController.buyVehicleRequest, whose outcome comes back through the
 * SendVehicleCallback methods. The user_id intent extra decides the receiver. When it names
 * another user, a successful purchase just returns RESULT_OK. Otherwise the buyer's level is
 * refreshed and the result says whether this was a first purchase.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.callback.gift.SendVehicleCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.driver.GetStoreDriverRequest;
import com.SelsaNor.Wala.engine.level.UserLevelInfoRequest;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.DrivierStoreAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivierStoreActivity extends BaseActivity implements DrivierStoreAdapter.DrivierClickCallback, SendVehicleCallback {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.drivierRecy)
    NoLoadRecyclerView drivierRecy;

    DrivierStoreAdapter storeAdapter;

    @BindView(R.id.preview_anim_img)
    AppCompatImageView preViewAnimImg;

    @BindView(R.id.preview_img)
    SVGAImageView preViewImg;

    @BindView(R.id.preview_layout)
    RelativeLayout preViewLayout;

    /**
     * Replaced as a whole by the server list, which then gets one extra entry of type -1 appended
     * at the end.
     */
    List<StoreDriver> driviers;

    private boolean isnormal;

    private GoodsController controller;

    /**
     * Overwritten in init with the user_id extra, so it is null when the extra is absent. Every
     * use goes through TextUtils.isEmpty, which treats null and empty alike, meaning "buy for the
     * current user".
     */
    private String giveId = "";

    private TranslateAnimation translateAnimation;

    @Override
    protected int getRootView() {
        return R.layout.activity_drivier_store;
    }

    @Override
    protected void init() {
        isFromAdActivity = true;

        giveId = getIntent().getStringExtra("user_id");
        controller = new GoodsController();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        drivierRecy.setHasFixedSize(true);
        drivierRecy.setLayoutManager(layoutManager);
        // Created here in init, but it receives its listener only in setListener. It slides the
        // image one full screen width to the left over 3000 ms, once.
        translateAnimation = new TranslateAnimation(0, -getScreenWidth(),
                0, 0);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(3000);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false,
                0, false);
        title.setText(R.string.drivier_store);
        // The adapter starts on an empty list so the grid can be attached before the request
        // returns.
        driviers = new ArrayList();
        storeAdapter = new DrivierStoreAdapter(this, driviers);
        storeAdapter.setDrivierClickCallback(this);
        drivierRecy.setAdapter(storeAdapter);
        getStoreDrivier();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cancelling and clearing detaches the animation from the image so it is not
                // replayed; all three preview views are then hidden with no condition.
                animation.cancel();
                preViewAnimImg.clearAnimation();
                preViewLayout.setVisibility(View.GONE);
                preViewAnimImg.setVisibility(View.GONE);
                preViewImg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onTryDrivier(int pos) {
        StoreDriver store = storeAdapter.getItem(pos);
        String imgPath = Environment.DIRECTORY_PICTURES + "/" + store.getVehicle_id();
        LogUtil.i("DrivierStore", "savePath=" + imgPath);
        int grade = store.getGrade();
        // Grade 2 items play their animation URL as SVGA, and grade 1 items slide their still
        // image across. Any other grade shows no preview.
        if (grade == 2) {//动态
            startLoadAnim(store.getAnimation_url());
        } else if (grade == 1) {
            GlideUtils.displayNetPic(this,
                    LocalUrl.getPicUrl(store.getImage()), preViewAnimImg);
            preViewLayout.setVisibility(View.VISIBLE);
            preViewAnimImg.setVisibility(View.VISIBLE);
            preViewImg.setVisibility(View.GONE);
            // startAnimation restarts the shared animation, so a second try during a slide starts
            // the slide over.
            preViewAnimImg.setAnimation(translateAnimation);
            preViewAnimImg.startAnimation(translateAnimation);
        }

    }


    @Override
    public void onSendVehicleSuccess(UserDetail userDetail, String receiverId, String sceneId,
                                     String expireTime, boolean isFirstBuy, StoreDriver vehicle, boolean isMonthBuy) {
        // A monthly purchase adds a tip toast; the normal success flow still follows.
        if (isMonthBuy) {
            ToastUtil.getIntance().showToast(R.string.first_tip);
        }
        sendrvierMessage(receiverId, vehicle.getVehicle_id(), vehicle.getName(), vehicle.getImage(), expireTime);
        // isFirstBuy reaches the caller only when the purchase was for the current user; gifts
        // return no extras.
        buySuccess(isFirstBuy);

    }

    @Override
    public void onSendVehicleFail(String code, String msg) {
        ToastUtil.getIntance().showToast(msg);
        // Every failure shows the server message as a toast; code 203 also opens the no-balance
        // dialog.
        if (code.equals("203")) {//余额不足
            new MyAlertDialog(baseContext).showNoBalanceDialog();
        }
    }

    @Override
    public void onBuyDrivier(int pos) {
        StoreDriver store = storeAdapter.getItem(pos);
        // Items with an empty or null vehicle id are ignored. giveId is the receiver taken from
        // the intent in init.
        if (!TextUtils.isEmpty(store.getVehicle_id()))
            showBuyDialog(giveId, store);

    }

    private void getStoreDrivier() {
        new GetStoreDriverRequest(null, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                LogUtil.i("GetStoreDrivierRequest", json);
                // The response's data field is parsed as a StoreDriver wrapper whose getList holds
                // the items.
                StoreDriver storeDriver = GsonUtil.parse(json, StoreDriver.class, "data");
                driviers = storeDriver.getList();
                // A placeholder of type -1 is appended after the real items, so the adapter always
                // receives it as the last entry.
                StoreDriver driver = new StoreDriver();
                driver.setType(-1);
                driviers.add(driver);
                storeAdapter.setData(driviers);
            }

            @Override
            public void onFail(String code, String msg, String failStr) {
                LogUtil.i("GetStoreDrivierRequest", code);
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    private void sendrvierMessage(String giveId, String vehicle_id, String name, String img_url, String valid_time) {
        if (!TextUtils.isEmpty(giveId) && !giveId.equals(InfoDetail._id)) {
            TimeUtil.stampToDate(Long.parseLong(valid_time));
            getString(R.string.expire);
        }
    }

    private void buySuccess(boolean type) {
        // Gift to another user: the activity closes with RESULT_OK and no extras and skips the
        // level check, which runs only for the user's own purchases.
        if (!TextUtils.isEmpty(giveId) && !giveId.equals(InfoDetail._id)) {
            setResult(RESULT_OK);
            supportFinishAfterTransition();
        } else {
            ToastUtil.getIntance().showToast(R.string.buy_success);

            Map<String, String> params = new HashMap<>();
            params.put("user_id", InfoDetail._id);
            // The level request is not awaited, and the activity finishes right after it. The
            // upgrade window is therefore started from the application context with
            // FLAG_ACTIVITY_NEW_TASK, which a non-activity context requires.
            new UserLevelInfoRequest(params, new UserLevelResultCallback() {
                @Override
                public void onSuccess(int expGet, int nextExp, int user_level, int upgradeExp, boolean levelUp,
                                      String msg, long ruleScore1, long ruleScore2, long totalExp) {
                    LogUtil.i("tag", "用户当前等级--->" + user_level);
                    // Example: stored level 4 and returned 5. The local level becomes 5, user info
                    // is refreshed, and UplevelWindow receives level 5 and upgradeExp. An equal or
                    // lower level does nothing.
                    if (user_level > InfoDetail.user_level.getUser_level()) {//升级弹窗
                        InfoDetail.user_level.setUser_level(user_level);
                        baseApp.getUserInfo(true, null);
                        Intent intent = new Intent(BaseApp.getApplication(), UplevelWindow.class);

                        intent.putExtra("level", user_level);
                        intent.putExtra("upgradeExp", upgradeExp);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityCompat.startActivity(BaseApp.getApplication(), intent, null);
                    }
                }

                @Override
                public void onLevelRule(float rule1, float rule2, float rule3) {

                }
            });
            Intent intent = new Intent();
            // The extra key is spelled isFristBuy, so the caller must read that exact key.
            intent.putExtra("isFristBuy", type);
            setResult(RESULT_OK, intent);
            supportFinishAfterTransition();
        }
    }

    /**
     * 显示支付弹窗
     */
    private void showBuyDialog(String myUserId, StoreDriver Driver) {
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                buyDrivier(myUserId, Driver);
            }
        });
        // The price is turned into a string, and the valid time is passed as-is into the
        // buy_type_driver format string; confirming the dialog calls buyDrivier.
        String msg = getString(R.string.buy_type_driver, Driver.getPrice() + "", Driver.getValid_time());
        dialog.showAlertDialog(msg, getString(R.string.buy_text));
    }


    /**
     * The parameter shadows the field but carries the same value from onBuyDrivier. An empty or
     * null value sends the current user's id as receiver; the other arguments are the same in both
     * branches.
     */
    private void buyDrivier(String giveId, StoreDriver Driver) {
        if (!TextUtils.isEmpty(giveId)) {
            controller.buyVehicleRequest(null, giveId, "", "", Driver, this);
        } else {
            controller.buyVehicleRequest(null, InfoDetail._id, "", "", Driver, this);
        }
    }


    /**
     * On load success the static image is hidden and the SVGA view is shown and played, and the
     * overlay is hidden when playback finishes. On failure only a toast appears and the overlay is
     * left as it was.
     */
    private void startLoadAnim(String anim) {
        LoadSvgaHelper.getInstance(this).getLoadAnimStream(anim, null, new LoadSvgaHelper.LoadSVGACallback() {
            @Override
            public void onLoadSVGASuccess(SVGADrawable SVGADrawable, MessageContent messageContent) {
                preViewLayout.setVisibility(View.VISIBLE);
                preViewAnimImg.setVisibility(View.GONE);
                preViewImg.setVisibility(View.VISIBLE);
                preViewImg.setImageDrawable(SVGADrawable);
                preViewImg.setCallback(new SVGAnimCallback(null, new SVGAnimCallback.SVGACallBack() {
                    @Override
                    public void onFinished(MessageContent messageContent) {
                        preViewLayout.setVisibility(View.GONE);
                    }
                }));
                preViewImg.startAnimation();

            }

            @Override
            public void onLoadSVGAFail(MessageContent messageContent) {
                ToastUtil.getIntance().showToast(R.string.now_get_drivier_effect_wait);
            }

            @Override
            public void onStarLoadingSVGA() {

            }
        });
    }
}
