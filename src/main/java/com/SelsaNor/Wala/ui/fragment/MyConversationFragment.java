/*
 * Extends the chat conversation screen so the send toggle appears whenever the input field holds
 * text and disappears when it is empty. It also blocks voice input while AvRoomHelper reports an
 * instance. onCreateView lets the parent build the layout, finds the extension's edit text, send
 * toggle and plugin layout by id, and attaches listeners that capture those three views. The
 * plugin-module methods return null or do nothing.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

public class MyConversationFragment extends ConversationFragment implements IPluginModule {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These lookups assume the parent layout contains the ids; if any is missing, the first
        // use of that view throws NullPointerException.
        RongExtension mExtension = (RongExtension) view.findViewById(R.id.rc_extension);
        EditText editText = (EditText) mExtension.findViewById(R.id.rc_edit_text);
        FrameLayout mSendToggle = (FrameLayout) mExtension.findViewById(R.id.rc_send_toggle);
        LinearLayout pluginLayout = (LinearLayout) mExtension.findViewById(R.id.rc_plugin_layout);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            Tracker.onFocusChange(v, hasFocus);
            // On gaining focus with visible, non-empty text, the send toggle is shown and the
            // plugin layout is hidden. Losing focus leaves visibility as it was.
            if (hasFocus) {
                if (!TextUtils.isEmpty(editText.getText()) && editText.getVisibility() == View.VISIBLE) {
                    mSendToggle.setVisibility(View.VISIBLE);
                    pluginLayout.setVisibility(View.GONE);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged and afterTextChanged apply the same rule, so visibility follows
                // every edit. For example, deleting the last character gives empty text and hides
                // the toggle.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    mSendToggle.setVisibility(View.GONE);
                } else {
                    mSendToggle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    mSendToggle.setVisibility(View.GONE);
                } else {
                    mSendToggle.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return null;
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {

    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        // While an instance exists, a toast is shown for 3000 ms and super is skipped, so voice
        // input does not start.
        if (!AvRoomHelper.isInstanceNull()) {
            ToastUtil.getIntance().showLongToast(R.string.chat_av_no_run, 3000);
        } else {
            super.onVoiceInputToggleTouch(v, event);
        }
    }

}
