/*
 * Lets the user pick one of six duration options and confirm or cancel. The constructor inflates
 * the layout, binds views through ButterKnife into the package-private fields, checks the first
 * option, wires the options so a user tap clears the others, and formats the title with name.
 * Confirm logs an analytics event, passes each checked index to getTime and dismisses; cancel only
 * dismisses.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.model.LiveModel;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BannedTimeDialog extends Dialog {

    AppCompatTextView aeTitle;
    AppCompatTextView aePos;
    AppCompatTextView aeNeg;
    List<AppCompatCheckBox> radioButtons;
    private LiveModel liveModel;
    private String liveId;
    private String userId;
    private String name;


    public BannedTimeDialog(Context context, String liveId, String userId, String name) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_banned_time);
        Window window = getWindow();
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Binding must follow setContentView, since the views are looked up in the window's
        // content. It must also precede any use of radioButtons below, which is null until then.
        ButterKnife.bind(this, this);
        this.liveId = liveId;
        this.userId = userId;
        this.name = name;


        radioButtons.get(0).setChecked(true);

        // Only one duration may be checked at a time.
        for (int i = 0; i < radioButtons.size(); i++) {
            int position = i;
            radioButtons.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                Tracker.onCheckedChanged(buttonView, isChecked);
                // isPressed() is true only for a user touch. The setChecked(false) calls made by
                // checkedChange still fire this listener but do not re-enter checkedChange.
                // Tapping the already checked box unchecks it and leaves no option checked.
                if (buttonView.isPressed()) {
                    checkedChange(position);
                }
            });
        }

        aeNeg.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });

        aePos.setOnClickListener(v -> {
            Tracker.onClick(v);
            banned();
        });

        aeTitle.setText(getContext().getString(R.string.live_user_banned, name));
    }


    private void checkedChange(int position) {
        for (int i = 0; i < radioButtons.size(); i++) {
            if (i != position) {
                radioButtons.get(i).setChecked(false);
            }
        }
    }

    private void banned() {
        MobclickAgent.onEvent(getContext(), "FM12-2-8-1");
        // Each checked index is passed to getTime; with none checked the loop does nothing and the
        // dialog still closes.
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).isChecked()) {
                getTime(i);
            }
        }
        dismiss();
    }

    // Ban duration in minutes for the given option index.
    private int getTime(int i) {
        // Indexes outside 0..5 keep this starting value of 5.
        int cnt = 5;
        switch (i) {
            case 0:
                cnt = 5;
                break;
            case 1:
                cnt = 10;
                break;
            case 2:
                cnt = 30;
                break;
            case 3:
                cnt = 60;
                break;
            case 4:
                cnt = 180;
                break;
            case 5:
                cnt = 1440;
                break;
        }
        return cnt;
    }

}
