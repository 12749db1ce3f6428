/*
 * Shows a prize wheel dialog. The constructor inflates and binds the layout, sorts the wheel
 * images, inserts spaces into each prize text and builds the WheelSurfView config. It also wires a
 * rule button that reveals a WebView page. Pressing go asks RoomActivityModel for a result, maps
 * the returned index to a wheel position and starts the spin; the isRun flag stops a second
 * request until rotateEnd or a failure clears it. When the spin ends a toast shows the prize hint,
 * and for prize types "2" or "4" a gift message built from the InfoDetail profile is sent to the
 * clan room through LiveKit, but only if the current activity is a ChatRoomNewActivity.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.DialBitmap;
import com.SelsaNor.Wala.bean.LuckyWheelInfo;
import com.SelsaNor.Wala.callback.chatroom.LuckyWheelCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.RoomActivityModel;
import com.SelsaNor.Wala.model.impl.RoomActivityModelImpl;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.ui.view.wheelsurf.RotateListener;
import com.SelsaNor.Wala.ui.view.wheelsurf.WheelSurfView;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LuckyWheelDialog extends Dialog {
    WheelSurfView wheelSurfView;
    AppCompatImageView wheelLuckyBorder;
    AppCompatTextView luckyWheelGold;
    AppCompatImageView wheelRuleBtn;
    WebView webView;
    private Context mContext;
    /**
     * Number of wheel images; initData replaces it with dBitmaps.size(), and getWheelResult uses
     * it to turn a server index into a spin position.
     */
    private int currentSize = 8;
    /**
     * Passed to the builder as the minimum number of turns when the config is built in the
     * constructor.
     */
    private int times = 4;
    /**
     * True from the go press until rotateEnd or onFailer runs; guards against a second result
     * request during a spin.
     */
    private boolean isRun = false;
    private String clan_id;
    private RoomActivityModel roomActivityModel;

    /**
     * initView must run before initData, because the view fields are only assigned by
     * ButterKnife.bind and initData uses them straight away.
     */
    public LuckyWheelDialog(Context context, String clan_id, String gold, List<LuckyWheelInfo> wheelInfos, List<DialBitmap> dBitmaps) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.clan_id = clan_id;
        this.roomActivityModel = new RoomActivityModelImpl();
        initView(context);
        initData(gold, wheelInfos, dBitmaps);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_lucky_wheel, null);
        // Assigns the view fields from the inflated view; every view field is null before this
        // line.
        ButterKnife.bind(this, view);
        super.setContentView(view);
    }

    private void initData(String gold, List<LuckyWheelInfo> wheelInfos, List<DialBitmap> dBitmaps) {
        GlideUtils.loadResPic(mContext, R.mipmap.lucky_wheel_border, wheelLuckyBorder);
        // Sorts in place by DialBitmap's natural order, so the caller's list is reordered as well,
        // and the images reach the wheel in that order.
        Collections.sort(dBitmaps);
        luckyWheelGold.setText(gold);
        currentSize = dBitmaps.size();

        for (int i = 0; i < wheelInfos.size(); i++) {
            String desc = wheelInfos.get(i).getDesc();
            // Inserts a space after every word character that is followed by another one, so "abc"
            // becomes "a b c"; the result is written back into the caller's LuckyWheelInfo objects
            // and later becomes the wheel text.
            wheelInfos.get(i).setDesc(desc.replaceAll("\\w(?=\\w)", "$0 "));
        }

        initWheelSurfview(wheelInfos, dBitmaps);
        initWebView();
        wheelRuleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // isFastDoubleClick filters repeated taps; the page was already loaded in
                // initWebView, so a tap only makes it visible.
                if (!ButtonUtils.isFastDoubleClick()) {
                    webView.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    private void initWebView() {
        webView.loadUrl(LocalUrl.luckyWheelRule());
        // 设置可以使用localStorage
        webView.getSettings().setDomStorageEnabled(true);
        // 启动js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // 优先使用广视图
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.requestFocus();
    }

    private void initWheelSurfview(List<LuckyWheelInfo> wheelInfos, List<DialBitmap> dBitmaps) {

        //转盘自定义旋转图片
        List<Bitmap> mbp = WheelSurfView.rotateBitmaps(dBitmaps);
        int palSize = dBitmaps.size();
        // Every sector gets the transparent colour, and the array length follows the image count
        // rather than wheelInfos.size().
        Integer[] mColors = new Integer[palSize];
        for (int i = 0; i < mColors.length; i++) {
            mColors[i] = mContext.getResources().getColor(R.color.transparent);
        }

        List<String> mStrings = new ArrayList<>();
        for (int i = 0; i < wheelInfos.size(); i++) {
            mStrings.add(wheelInfos.get(i).getDesc());
        }

        // The sector count comes from wheelInfos while colours and icons come from dBitmaps, so
        // both lists are expected to have the same length.
        WheelSurfView.Builder builder = new WheelSurfView.Builder()
                .setmColors(mColors)
                .setWheelInfo(wheelInfos)
                .setTextInfo(mStrings)
                .setmIcons(mbp)
                .setmType(1)
                .setmTypeNum(wheelInfos.size())
                .setmTextSize(35f)
                .setmMinTimes(times)
                .setmVarTime(100)
                .setmGoImgRes(R.mipmap.ic_lucky_wheel_go)
                .setmMainImgRes(R.mipmap.lucky_wheel_bg)
                .setmTextColor(mContext.getResources().getColor(R.color.myWhite));
        WheelSurfView.Builder config = builder.build();
        wheelSurfView.setConfig(config);

        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
                // Only the first press of a spin sends a request; presses while isRun is true are
                // ignored.
                if (!isRun) {
                    // nextInt(2) gives 0 or 1, so times becomes 2 or 3.
                    times = new Random().nextInt(2) + 2;

                    isRun = true;
                    // The spin itself starts later, in onLuckWheelResult, once the server answers.
                    getWheelResult();
                }
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
                isRun = true;
            }

            @Override
            public void rotateEnd(int position, Object o) {
                // Clears the guard so the next press can request another result.
                isRun = false;
                if (o != null) {
                    // The object handed back is taken to be one of the LuckyWheelInfo items given
                    // to setWheelInfo.
                    LuckyWheelInfo wheelInfo = (LuckyWheelInfo) o;
                    ToastUtil.getIntance().showToast(wheelInfo.getHint_info());

                    if ("2".equals(wheelInfo.getType())
                            || "4".equals(wheelInfo.getType())) {

                        BaseActivity activity = ActivityUtil.getCurrentActivity();
                        // Gift messages need the chat room screen; from any other activity only
                        // the toast is shown.
                        if (activity != null && activity instanceof ChatRoomNewActivity) {
                            ChatRoomNewActivity newActivity = (ChatRoomNewActivity) activity;
                            String gift_id = wheelInfo.getReward_id();
                            String receivePosition = wheelInfo.getPosition();
                            // Relative avatar paths are expanded with LocalUrl.getPicUrl; values
                            // starting with "http" are used as they are.
                            String avatarUrl = InfoDetail.avatar.startsWith("http") ? InfoDetail.avatar : LocalUrl.getPicUrl(InfoDetail.avatar);
                            String push_content = "";
                            String push_extra = "";
                            String frame = "";
                            // frame stays empty unless the user's package has a headwear with a
                            // non-empty webp path.
                            if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                                frame = InfoDetail.packages.getHeadwear().getHeadwearWebp();
                            }
                            LogUtil.i("礼物消息", "发送 MESSAGE_GIFT_ARRIVED 消息");
                            ChatRoomGiftMessage message = ChatRoomGiftMessage.obtain(
                                    InfoDetail._id,
                                    avatarUrl,
                                    InfoDetail.nick_name,
                                    InfoDetail.gender,
                                    LocalUrl.getPicUrl(wheelInfo.getImage()),
                                    InfoDetail.gender,
                                    gift_id,
                                    "",
                                    receivePosition,
                                    "false",
                                    "false",
                                    "1",
                                    "",
                                    new ArrayList<>(),
                                    push_content,
                                    push_extra,

                                    InfoDetail.is_vip + "",
                                    InfoDetail.is_vip + "",
                                    frame,
                                    "",
                                    frame
                            );
                            // Attaches the sender id, nick name and avatar Uri to the message
                            // before it is sent to the clan_id room.
                            message.setUserInfo(new UserInfo(InfoDetail._id, InfoDetail.nick_name, Uri.parse(avatarUrl)));
                            LiveKit.sendGiftMessage(clan_id, message);
                        }


                    }
                }

            }
        });
    }


    /**
     * Display width in pixels, read from the application context's metrics.
     */
    private int getScreenWidth() {
        return mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Asks the model for this clan's wheel result; onLuckWheelInfo is left empty because only the
     * result index matters here.
     */
    private void getWheelResult() {
        roomActivityModel.getLuckWheelResult(clan_id, new LuckyWheelCallback() {
            @Override
            public void onLuckWheelInfo(String balance, List<LuckyWheelInfo> wheelinfo) {

            }

            @Override
            public void onLuckWheelResult(int result) {
                // Index 0 maps to position 1, and any other index r maps to currentSize - r + 1;
                // with 8 images, r = 3 gives 6 and r = 1 gives 8.
                if (result == 0) {
                    wheelSurfView.startRotate(result + 1);
                } else {
                    wheelSurfView.startRotate(currentSize - result + 1);
                }
            }

            @Override
            public void onFailer(String code, String errorInfo) {
                // A failure frees the guard because no spin will start; code 2002 opens the
                // no-balance dialog, and any other code shows the server's message as a toast.
                isRun = false;
                if (code.equals("2002")) {
                    MyAlertDialog alertDialog = new MyAlertDialog(mContext);
                    alertDialog.showNoBalanceDialog();
                } else {
                    ToastUtil.getIntance().showToast(errorInfo);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // While the rule page is visible, a dismiss (including a back press, which cancels through
        // dismiss) only hides the page; the next one closes the dialog.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
        } else {
            super.dismiss();
        }
    }
}
