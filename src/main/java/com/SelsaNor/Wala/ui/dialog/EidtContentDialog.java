/*
 * Shows a text-entry dialog whose input length is capped according to the app's configured
 * language, and hands the typed text to a callback when the sure button is pressed. The
 * constructor inflates the views and wires them at once, so callers only need to construct and
 * show it. Cancel closes the dialog without calling the callback.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.utils.SignUtils;
import com.bytedance.applog.tracker.Tracker;

public class EidtContentDialog extends AppCompatDialog {
    private Context mContext;
    private AppCompatTextView title;
    private Button sureBtn;
    private Button cancelBtn;
    private TextInputEditText editText;
    /**
     * May be null, in which case the sure button only dismisses.
     */
    private DialogSureCallback dialogSureCallback;

    public interface DialogSureCallback {
        /**
         * 确定按钮回调
         */
        void onSureBtn(String text);
    }


    public EidtContentDialog(Context context, DialogSureCallback dialogSureCallback) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.dialogSureCallback = dialogSureCallback;
        initView();
    }

    private void initView() {

        View v = View.inflate(mContext, R.layout.dialog_edit_layout, null);
        // The view is inflated with a null parent, so these wrap-content params are what give it
        // its size in the dialog.
        super.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title = (AppCompatTextView) v.findViewById(R.id.title);
        sureBtn = (Button) v.findViewById(R.id.sure_btn);
        cancelBtn = (Button) v.findViewById(R.id.cancel_btn);
        editText = (TextInputEditText) v.findViewById(R.id.edit_text);
        String lang = LanguagePreference.getAppConfig(mContext).readLanguage().getLanguage();
        // The cap comes from SignUtils for the language code read from LanguagePreference.
        // setFilters replaces any filters the layout declared, so a maxLength set in the XML no
        // longer applies.
        int maxLength = SignUtils.signClanWelcomeMaxLength(lang);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setListener();
    }

    private void setListener() {

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (dialogSureCallback != null) {
                    // The text may be empty and is passed as typed, without trimming; the dialog
                    // closes after the callback returns.
                    dialogSureCallback.onSureBtn(editText.getText().toString());
                }
                dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
    }
}
