/*
 * An EditText that, once given an InputPanel, uses the Back key to close that panel's keyboard and
 * emoji board instead of letting the input method handle it.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class ChatRoomEditText extends AppCompatEditText {
    private InputPanel inputPanel;
    public ChatRoomEditText(Context context) {
        super(context);
    }

    public ChatRoomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Back is consumed only when a panel is set; otherwise, and for every other key, the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (inputPanel != null)
            {
                inputPanel.hideKeyAndEmojiboard();
                return true;
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setParent(InputPanel inputPanel)
    {
        this.inputPanel = inputPanel;
    }
}
