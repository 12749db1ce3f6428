/*
 * Builds a dialog for editing a nickname, pre-filled with the current name, that reports the
 * entered text to a callback when the user saves. initView inflates the layout, lets ButterKnife
 * fill the view fields, installs input filters and then wires a text watcher and two click
 * handlers. The text watcher keeps the save button enabled only while the text is non-empty and
 * differs from the starting name. Saving rejects text longer than 20 characters with a toast;
 * otherwise it passes the text to the onSaveName callback and closes the dialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

public class InputNickNameDialog extends Dialog {

    /**
     * 保存
     */
    AppCompatTextView tvSave;
    AppCompatTextView tvTitle;
    AppCompatImageView ivClose;
    EditText inputTitle;

    private Context mContext;
    /**
     * May be null; the save handler then just dismisses without reporting the text.
     */
    private onSaveName mOnClickListener;
    private String originalText = "";

    public InputNickNameDialog(Context context, final onSaveName onClickListener, String str) {
        super(context, R.style.InPutCustomDialog);
        mContext = context;
        mOnClickListener = onClickListener;
        initView(context, str);
    }

    private void initView(Context ctx, String str) {
        originalText = str;
        View inflate = View.inflate(ctx, R.layout.dialog_input_nick, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Screen width minus 200 pixels; for example, a 1080-pixel screen gives 880.
        layoutParams.width = getScreenWidth() - 200;
        setContentView(inflate);
        // Must follow setContentView and come before any use of tvSave, tvTitle, ivClose or
        // inputTitle, which stay null until this assigns them.
        ButterKnife.bind(this, inflate);
        // The initial text is set before the watcher below is registered, so loading it does not
        // trigger the save-button check.
        inputTitle.setText(str);
        // The filters replace any filters the layout set: a single typed newline is discarded and
        // the text is capped at 20 characters.
        setEditTextInputSpace(inputTitle);
        showInputLayout();
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // str is the constructor's initial name; for example, with "Tom" typing "Tomy"
                // enables save, and going back to "Tom" or to empty disables it again.
                if (inputTitle.getText().toString().length() > 0 && !str.equals(inputTitle.getText().toString())) {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundResource(R.drawable.bg_theme_color_20);
                } else {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundResource(R.drawable.bg_d0_20);
                }
            }
        });

        tvSave.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Checked on each save; on more than 20 characters the dialog stays open and nothing
            // is reported.
            if (inputTitle.getText().toString().length() > 20) {
                ToastUtil.getIntance().showToast(R.string.tip_nick_name);
                return;
            }
            if (mOnClickListener != null) {
                mOnClickListener.onItemNameClickListener(inputTitle.getText().toString());
            }
            dismiss();

        });
        ivClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });

    }

    public void showInputLayout() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputTitle, InputMethodManager.SHOW_FORCED);
    }

    public void setEditTextInputSpace(EditText editText) {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // Only an inserted chunk that is exactly one newline is dropped; returning null
                // keeps any other input unchanged.
                if (source.toString().contentEquals("\n"))
                    return "";

                return null;
            }
        };
        editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
    }


    /**
     * Read from the application context, so this is the display's full pixel width, not the
     * dialog's width.
     */
    private int getScreenWidth() {
        return mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Callback that receives the edited nickname when the user saves.
     */
    public interface onSaveName {
        void onItemNameClickListener(String name);
    }

}
