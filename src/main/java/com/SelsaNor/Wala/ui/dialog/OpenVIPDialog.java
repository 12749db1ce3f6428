/*
 * Bottom sheet for buying a VIP subscription. It offers three plan rows, a service-terms link, a
 * close button and a buy button. Each plan row stores a "product-suffix" string in currentVIP and
 * moves the discount label onto itself. Buying splits that string and hands both parts to
 * PayUtils.executePay. On success it logs an analytics event chosen by plan, reports to
 * OpenVipCallback, shows a toast and dismisses. On failure it reports false and shows the error
 * text unless the code is "3010". A CommonModel query run at construction reveals the discount
 * label when asked to.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.common.CommonVipCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.googleutils.PayListener;
import com.SelsaNor.Wala.utils.googleutils.PayUtils;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class OpenVIPDialog extends BottomSheetDialog {
    private Context context;
    private OpenVipCallback callback;
    private CommonModel commonModel;

    /**
     * Used as the "product-suffix" pair that buyVip splits on "-"; the start value matches what
     * vipLayout2 sets.
     */
    private final String VIP_7 = "famy_vip7";
    private final String VIP_30 = "famy_vip30";
    private final String VIP_90 = "famy_vip90";

    //默认价格为30天价格
    private String currentVIP = "famy_vip30-92000";

    AppCompatImageButton closeBtn;
    LinearLayout vipLayout1;
    LinearLayout vipLayout2;
    LinearLayout vipLayout3;
    AppCompatTextView discountTv;
    AppCompatTextView openVipBtn;
    AppCompatTextView serviceTv;

    public OpenVIPDialog(Context context, OpenVipCallback callback) {
        super(context, R.style.BottomSheetCustomDialog);
        this.context = context;
        this.callback = callback;
        // Fixes the content width to the full screen width, so the sheet spans the display while
        // its height wraps its content.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(getScreenWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_open_vip, null), params);

        // Taps outside the sheet do not close it; only closeBtn, a successful purchase or a back
        // press dismiss it.
        setCanceledOnTouchOutside(false);

        // Binds only after setContentView so the views can be found in the window. Binding must
        // also precede setListener and the query callback below, which both use the bound fields.
        ButterKnife.bind(this, OpenVIPDialog.this);

        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);

        commonModel = new CommonModelImpl();

        setListener();

        commonModel.vipCommonQuery(new CommonVipCallback() {
            @Override
            public void onVipParams(boolean showDiscount, int discount) {
                // The label is only ever shown here, never hidden again. The discount value is not
                // used.
                if (showDiscount) {
                    discountTv.setVisibility(View.VISIBLE);
                }
            }
        });

        PayUtils.getInstance(getContext()).getSubSkuMap();
    }

    private void setListener() {
        vipLayout1.setOnClickListener(view -> {
            Tracker.onClick(view);
            vipLayout1.setBackgroundResource(R.drawable.vip_price_select);
            vipLayout2.setBackgroundResource(R.drawable.vip_price_unselect);
            vipLayout3.setBackgroundResource(R.drawable.vip_price_unselect);
            // Each row repeats the same pattern: highlight itself, clear the other two, store its
            // pair in currentVIP, then move the discount label onto itself.
            currentVIP = "famy_vip7-23000";
            changeDiscountLocation(view.getId());
        });

        vipLayout2.setOnClickListener(view -> {
            Tracker.onClick(view);
            vipLayout2.setBackgroundResource(R.drawable.vip_price_select);
            vipLayout1.setBackgroundResource(R.drawable.vip_price_unselect);
            vipLayout3.setBackgroundResource(R.drawable.vip_price_unselect);
            currentVIP = "famy_vip30-92000";
            changeDiscountLocation(view.getId());
        });
        vipLayout3.setOnClickListener(view -> {
            Tracker.onClick(view);
            vipLayout3.setBackgroundResource(R.drawable.vip_price_select);
            vipLayout1.setBackgroundResource(R.drawable.vip_price_unselect);
            vipLayout2.setBackgroundResource(R.drawable.vip_price_unselect);
            currentVIP = "famy_vip90-276000";
            changeDiscountLocation(view.getId());
        });
        serviceTv.setOnClickListener(view -> {
            Tracker.onClick(view);
            WebViewAcitivity.startThis(getContext(), LocalUrl.VIPService(), false);
        });
        closeBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
        });

        // onMultiClickListener wraps the buy action instead of the fast-double-click check used
        // elsewhere.
        openVipBtn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                buyVip();
            }
        });
    }

    private void changeDiscountLocation(int id) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Replaces the label's whole layout params. Start and end on the row centre it
        // horizontally. Top and bottom are both tied to the row's top edge, so the label is
        // centred vertically on that edge. Any margins from the XML are lost.
        params.startToStart = id;
        params.endToEnd = id;
        params.topToTop = id;
        params.bottomToTop = id;
        discountTv.setLayoutParams(params);
    }


    private void buyVip() {
        if (callback != null) {
            callback.onOpenStart();
        }
        // For example "famy_vip7-23000" splits into ["famy_vip7", "23000"]. The second part is
        // passed first, so the string must hold exactly one "-".
        String[] params = currentVIP.split("-");
        PayUtils.getInstance(context).executePay(params[1], params[0], true, new PayListener() {
            @Override
            public void onStarPay() {
                LogUtil.i("onGroupSendGiftSuccess---", "onStarPay");
            }

            @Override
            public void onPaySuccess() {
                LogUtil.i("onGroupSendGiftSuccess---", "onPaySuccess");
                // Checked in order vip7, vip30, vip90; each of the three stored strings matches
                // exactly one branch.
                if (currentVIP.contains("vip7")) {
                    MobclickAgent.onEvent(context, "FM8_1_1");
                } else if (currentVIP.contains("vip30")) {
                    MobclickAgent.onEvent(context, "FM8_1_2");

                } else if (currentVIP.contains("vip90")) {
                    MobclickAgent.onEvent(context, "FM8_1_3");
                }

                if (callback != null) {
                    callback.onOpenResult(true);
                }
                ToastUtil.getIntance().showToast(R.string.open_vip_success);
                dismiss();
            }

            @Override
            public void onPayFail(String payCode, String errMsg) {
                LogUtil.i("onGroupSendGiftSuccess---", "onPayFail");
                if (callback != null) {
                    callback.onOpenResult(false);
                }
                // Any other failure code shows the payment error text as a toast. The dialog stays
                // open either way so the user can retry.
                if (!payCode.equals("3010")) {
                    ToastUtil.getIntance().showToast(errMsg);
                }
            }
        });
    }


    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public interface OpenVipCallback {
        void onOpenStart();

        void onOpenResult(boolean result);
    }
}
