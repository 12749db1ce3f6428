/*
 * Shows a confirm-or-cancel dialog, logs an analytics event for whichever button is pressed, and
 * passes only the confirm click to the caller's listener before closing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class DissloveMPWheelDialog extends Dialog {
    AppCompatTextView hintTv;
    AppCompatTextView cancelBtn;
    AppCompatTextView ensureBtn;
    private View.OnClickListener listener;

    public DissloveMPWheelDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_mp_hint_dissolve);
        // Fills the three view fields from the layout just set, so it must come after
        // setContentView and before addListener, which reads cancelBtn and ensureBtn.
        ButterKnife.bind(this, this);
        addListener();
    }

    private void addListener(){
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // A click that ButtonUtils judges too fast is ignored entirely: no event is logged and
            // the dialog stays open.
            if(!ButtonUtils.isFastDoubleClick()){
                MobclickAgent.onEvent(getContext(),"FM7_26_27");
                dismiss();
            }
        });

        ensureBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if(!ButtonUtils.isFastDoubleClick()){
                MobclickAgent.onEvent(getContext(),"FM7_26_26");
                // A null listener is allowed; the dialog still logs and dismisses.
                if(listener != null){
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
