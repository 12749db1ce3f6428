/*
 * Confirmation dialog with a cancel button and a confirm button. Its content view is inflated,
 * bound and sized to the screen width minus 200 pixels before the buttons are wired. Each click
 * closes the dialog and then passes the clicked view to DialogBtnListener, if one was given.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.myinterface.DialogBtnListener;
import com.bytedance.applog.tracker.Tracker;

public class GameExitDialog extends Dialog {

    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    private Context mContext;
    private DialogBtnListener listener;

    public GameExitDialog(Context context, DialogBtnListener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        initView(context);
    }

    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.dialog_game_exit, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Width is the screen's pixel width less 200 px (for example 1080 becomes 880), and height
        // wraps. Binding runs against the inflated view, so it can happen before setContentView.
        lp.width = getScreenWidth() - 200;
        ButterKnife.bind(this, view);
        super.setContentView(view, lp);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.onCancelBtn(v);
                }
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
                if (listener != null) {
                    listener.onSureBtn(v);
                }
            }
        });
    }

    /**
     * Reads the width in pixels from the application context's display metrics.
     */
    private int getScreenWidth() {
        Context context = mContext.getApplicationContext();
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
