/*
 * A dialog that shows the gold needed to create a clan, the user's balance and the shortfall,
 * along with a recharge offer. initView inflates and sizes the layout, binds the views and fills
 * every text from the Gold bean. The close icon only dismisses the dialog. The recharge text first
 * calls the listener passed in by the caller, then dismisses.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import org.apache.commons.lang3.math.NumberUtils;

public class CreateClanGoldDialog extends Dialog {
    private Context mContext;
    private CreateClanBean.Gold mgold;
    private View.OnClickListener mOnClickListener;
    AppCompatImageView ivClose;
    AppCompatTextView tvContent;
    AppCompatTextView tvChargeNum;
    AppCompatTextView goldBlancetext;
    AppCompatTextView jewelbalancetext;
     AppCompatTextView tvChargeGoole;
    public CreateClanGoldDialog(Context context, CreateClanBean.Gold gold, View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mgold = gold;
        this.mOnClickListener = onClickListener;
        initView(mContext);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_limite_gold, null);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the screen width minus 200 px. For example, 1080 px gives 880 px.
        params.width = getScreenWidth() - 200;
        // Binding searches the inflated view directly, so it can run before the view is set as the
        // content.
        ButterKnife.bind(this, view);
        super.setContentView(view, params);

        ivClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                CreateClanGoldDialog.this.dismiss();
            }
        });
        String contentStr = mContext.getString(R.string.gold_content);
        // NumberUtils.toInt returns 0 for null or non-numeric text. With a total of "500" and a
        // balance of "120", the shortfall is 380. A balance above the total gives a negative
        // number.
        int rest_tota = NumberUtils.toInt(mgold.getTotal()) - NumberUtils.toInt(mgold.getBlance());
        // The format arguments are total, balance, then shortfall, in that order, and they must
        // match the placeholders in gold_content.
        tvContent.setText(String.format(contentStr, mgold.getTotal(), mgold.getBlance(), "" + rest_tota));

        String chargeNumStr = mContext.getString(R.string.charge_num);
        tvChargeNum.setText(String.format(chargeNumStr, mgold.getGold(), mgold.getJewel(), mgold.getDollar()));
        goldBlancetext.setText(mgold.getGold());
        jewelbalancetext.setText(mgold.getJewel());
        tvChargeGoole.setText(mContext.getString(R.string.charge_google,mgold.getDollar()));
        tvChargeGoole.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                // The caller's listener must not be null. It runs before dismiss, so it sees the
                // dialog still showing.
                mOnClickListener.onClick(v);
                CreateClanGoldDialog.this.dismiss();
            }
        });
    }

    /**
     * The width comes from the application context's display metrics in pixels, not from the
     * window manager.
     */
    private int getScreenWidth() {
        Resources resources = mContext.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }
}
