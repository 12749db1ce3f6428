/*
 * Dialog in the CustomDialog style whose content is the dialog_image_tip layout, inflated with no
 * parent. The content width is derived from the device's screen width, and the height wraps the
 * content. ButterKnife then binds this dialog against the inflated layout.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;

public class TipImageDialog extends Dialog {

    private Context mContext;

    public TipImageDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View layout = View.inflate(context, R.layout.dialog_image_tip, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the screen width in pixels minus 200 pixels, so a 1080 px wide screen gives
        // 880 px.
        params.width = getScreenWidth() - 200;

        setContentView(layout, params);
        // Runs after setContentView, so the layout is already attached when the bind happens.
        ButterKnife.bind(this, layout);
    }

    /**
     * Reads the application context's display metrics, so the value is the full display width in
     * pixels rather than a width taken from any window.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
