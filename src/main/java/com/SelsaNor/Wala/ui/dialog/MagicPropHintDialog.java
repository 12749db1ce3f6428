/*
 * Shows a hint dialog with a message and a close button, and it can be cancelled by touching
 * outside it. The constructor builds everything through initView. setContentText can be called
 * again later to change the message, and it falls back to a stock string resource when the text is
 * null or empty.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

public class MagicPropHintDialog extends Dialog {

    /**
     * Holds the last text applied by setContentText, after the fallback has been applied.
     */
    private String contentText = "";
    private TextView content;
    private ImageButton exitDialogBtn;

    public MagicPropHintDialog(Context context, String contentText) {
        super(context, R.style.CustomDialog);
        initView(context, contentText);
    }

    private void initView(Context context, String contentText) {
        View inflate = View.inflate(context, R.layout.dialog_magic_prop_hint, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the screen width minus 196 pixels; on a 1080-pixel-wide display this gives 884.
        // Height stays wrap content.
        layoutParams.width = getScreenWidth() - 196;
        exitDialogBtn = (ImageButton) inflate.findViewById(R.id.exit_dialog_btn);
        content = (TextView) inflate.findViewById(R.id.content);
        // Must follow the findViewById calls, because setContentText writes to content.
        setContentText(contentText);
        setListener();
        super.setContentView(inflate, layoutParams);
        this.setCanceledOnTouchOutside(true);
    }

    public void setContentText(String contentText) {
        // TextUtils.isEmpty treats null and "" the same way, so both get the fallback string.
        if (TextUtils.isEmpty(contentText)) {
            contentText = UIUtil.getString(R.string.magic_prop_num_up_dialog_text_1);
        }
        this.contentText = contentText;
        content.setText(contentText);
    }

    private void setListener() {
        exitDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps that ButtonUtils judges too close to the previous one are ignored.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Dismisses only while the dialog is on screen.
                if (isShowing()) {
                    MagicPropHintDialog.this.dismiss();
                }
            }
        });
    }

    private int getScreenHeight() {
        return ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight();
    }

    private int getScreenWidth() {
        // Pixel width of the default display, read from the window manager of the dialog's
        // context.
        return ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }

}
