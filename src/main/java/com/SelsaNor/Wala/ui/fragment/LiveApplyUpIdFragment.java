/*
 * Form with a formatted instruction line and one text input; the Complete button is enabled only
 * while the input holds text, and each tap on it records an analytics event.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class LiveApplyUpIdFragment extends BaseFragment {
    AppCompatTextView tvWhatsApp;
    /**
     * Input whose text drives the Complete button's state below.
     */
    EditText inputWhats;
    AppCompatTextView tvComple;
    @Override
    protected int getRootView() {
        return R.layout.fragment_up_id;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData(View view) {

        // The format argument is an HTML font tag with a color, and Html.fromHtml turns it into
        // styled text so that word stands out in the instruction.
        String html = getString(R.string.record_up_con, "<font color='#6A2CF7'>WhatsApp</font>");
        Spanned spanned = Html.fromHtml(html);
        tvWhatsApp.setText(spanned);
    }

    @Override
    protected void setListener() {

        inputWhats.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty input disables the button with a gray background; any character enables it
                // with the highlighted background.
                if(s.toString().length()==0){

                    tvComple.setEnabled(false);
                    tvComple.setBackgroundResource(R.drawable.bg_gray_20);
                }else{

                    tvComple.setEnabled(true);
                    tvComple.setBackgroundResource(R.drawable.bg_6a2cf7_20);
                }
            }
        });

        tvComple.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Logged on every tap, after Tracker records the click.
            MobclickAgent.onEvent(getContext(),"4_17_9");
            inputWhats.getText().toString();

        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}
