/*
 * Text input that hides the soft keyboard when the back key reaches it before the input method
 * does, using the context it was built with to get the input method service.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBackEditText extends TextInputEditText {
    private Context mContext;

    private View parent;

    public KeyBackEditText(Context context) {
        super(context);
        this.mContext = context;
    }

    public KeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public KeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //隐藏键盘的方法,点击编辑框的返回按钮时
            hideKeyBord();
            // Returning false leaves the back event unconsumed, so normal back handling still runs
            // after the keyboard is hidden; this happens for both the down and the up event.
            return false;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setParent(View parent) {
        this.parent = parent;
    }

    public void hideKeyBord() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
