/*
 * Dialog whose only content is an image view created in code and showing the bg_treasure_box
 * picture through Glide. The view is 200 pixels narrower than the default display and 320 dp high.
 * A tap opens the invite activity page in WebViewAcitivity and then closes the dialog. Taps that
 * come too quickly after an earlier one do nothing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

public class TreasureBoxDialog extends Dialog {
    public TreasureBoxDialog(final Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {

        // The width is in raw pixels (screen width minus 200). The height is converted from 320 dp
        // to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getScreenWidth() - 200, UIUtil.dip2px(320));
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(params);
        super.setContentView(imageView, params);

        GlideUtils.loadResPic(context, R.mipmap.bg_treasure_box, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // ButtonUtils decides what counts as a fast double click; a rejected tap neither
                // navigates nor dismisses.
                if (!ButtonUtils.isFastDoubleClick()) {
                    // 跳轉远方活动
                    WebViewAcitivity.startThis(context, LocalUrl.inviteActivityUrl(), false);
                    // Dismisses only after the web page has been started, so the dialog closes
                    // behind the new screen.
                    dismiss();
                }
            }
        });
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display, taken from the WindowManager.
        return wm.getDefaultDisplay().getWidth();
    }
}
