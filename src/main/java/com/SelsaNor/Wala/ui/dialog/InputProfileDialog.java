/*
 * Builds a dialog for editing a profile text of at most 150 characters and four lines, pre-filled
 * with the current value, that reports the result to a callback when the user saves. initView
 * inflates the layout, lets ButterKnife fill the view fields, installs the length filter and wires
 * a text watcher and two click handlers. The watcher first trims input that pushes the text beyond
 * four lines, then enables the save button only for non-empty text that differs from the starting
 * value. Saving passes the text to the onSaveItem callback, if one is set, and closes the dialog.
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
import com.bytedance.applog.tracker.Tracker;

public class InputProfileDialog extends Dialog {

    /**
     * 保存
     */
    AppCompatTextView tvSave;
    AppCompatTextView tvTitle;
    AppCompatImageView ivClose;
    EditText inputTitle;

    private Context mContext;
    private onSaveItem mOnClickListener;
    private String originalText = "";

    public InputProfileDialog(Context context, final onSaveItem onClickListener, String str) {
        super(context, R.style.InPutCustomDialog);
        mContext = context;
        mOnClickListener = onClickListener;
        initView(context, str);
    }

    private void initView(Context ctx, String str) {
        originalText = str;
        View inflate = View.inflate(ctx, R.layout.dialog_input_profile, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = getScreenWidth() - 200;
        setContentView(inflate);
        // Must follow setContentView and come before any use of the view fields, which stay null
        // until this assigns them.
        ButterKnife.bind(this, inflate);
        // The initial text is set before the watcher is registered, so loading it does not run the
        // line check or the save-button check.
        inputTitle.setText(str);
        showInputLayout();
        InputFilter[] filters = {new InputFilter.LengthFilter(150)}; // 最大150字符限制；
        inputTitle.setFilters(filters);// 设置过滤
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than four lines: drop the character just typed
                if (inputTitle.getLineCount() > 4) {
                    String str = s.toString();
                    int start = inputTitle.getSelectionStart();
                    int end = inputTitle.getSelectionEnd();

                    // With no selection range, the character just before the cursor is removed;
                    // for example, "abcde" with the cursor at 4 becomes "abce".
                    if (start == end) {
                        if (start >= 1 && start < str.length()) {
                            str = str.substring(0, start - 1) + str.substring(start);
                        } else {
                            // Covers a cursor at position 0 or at the end of the text; both remove
                            // the last character.
                            str = str.substring(0, s.length() - 1);
                        }
                    } else {
                        // With a selected range, the last character of the text is removed.
                        str = str.substring(0, s.length() - 1);
                    }
                    // setText runs this watcher again, so trimming repeats one character per pass
                    // until the text fits in four lines.
                    inputTitle.setText(str);
                    // Moves the cursor to the end, because setText resets the cursor position.
                    inputTitle.setSelection(inputTitle.getText().length());
                }
                // Outside the if block, str refers again to the constructor's initial text, not to
                // the trimmed local copy.
                if (inputTitle.getText().toString().length() > 0 && !str.equals(inputTitle.getText().toString())) {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundResource(R.drawable.bg_theme_color_20);
                } else {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundResource(R.drawable.bg_d0_20);
                }
            }
        });

        // There is no length check here; the 150-character filter limits the text while it is
        // typed.
        tvSave.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (mOnClickListener != null) {
                mOnClickListener.onItemClickListener(inputTitle.getText().toString());
            }
            dismiss();
        });

        ivClose.setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
        });
    }

    public void showInputLayout() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputTitle, InputMethodManager.SHOW_FORCED);
    }

    /**
     * If called, this replaces the filters set in initView with a newline filter plus the same
     * 150-character cap.
     */
    public void setEditTextInputSpace(EditText editText) {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                if (source.toString().contentEquals("\n"))
                    return "";

                return null;
            }
        };
        editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(150)});
    }


    private int getScreenWidth() {
        return mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Callback that receives the edited profile text when the user saves.
     */
    public interface onSaveItem {
        void onItemClickListener(String name);
    }

}
