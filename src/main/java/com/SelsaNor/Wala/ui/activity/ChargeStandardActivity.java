package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.SwitchCallback;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * Call settings: whether others may start a voice call ("audio_enable") or a video call
 * ("video_enable") with this user. Each switch is saved as one of the user's switches; a refused
 * change turns the switch back. The screen opens with the saved switches. A closed kind shows its
 * "banned" icon.
 */
public class ChargeStandardActivity extends BaseActivity implements SwitchCallback {

    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout videoControl;
    SwitchCompat swVideo;
    TextView tvVideoSwitch;
    ImageView ivBanAudio;
    SwitchCompat swAudio;
    TextView tvAudioSwitch;
    ImageView ivBanVideo;

    private UserModel userModel;

    private final CompoundButton.OnCheckedChangeListener checkedListener = (button, isChecked) -> {
        Tracker.onClick(button);
        String name = button == swAudio ? "audio_enable" : "video_enable";
        userModel.modifySwitch(name, isChecked, (SwitchCompat) button, this);
        showState();
    };

    @Override
    protected int getRootView() {
        return R.layout.activity_charge_standard;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        userModel = new UserModelImpl();
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.video_chat);
        swAudio.setChecked(true);
        swVideo.setChecked(true);
        showState();
        userModel.getMySwitchInfo(this);
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        swAudio.setOnCheckedChangeListener(checkedListener);
        swVideo.setOnCheckedChangeListener(checkedListener);
    }

    private void showState() {
        tvAudioSwitch.setText(swAudio.isChecked() ? R.string.open_mic : R.string.close_mic);
        tvVideoSwitch.setText(swVideo.isChecked() ? R.string.online : R.string.offline);
        ivBanAudio.setVisibility(swAudio.isChecked() ? View.GONE : View.VISIBLE);
        ivBanVideo.setVisibility(swVideo.isChecked() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSwitchInfo(boolean isSuccess, boolean... switches) {
        if (isSuccess && switches.length > 3) {
            onSwitchStatus(switches[2], swAudio);
            onSwitchStatus(switches[3], swVideo);
        }
    }

    /**
     * The saved state; after a failure this is the old state, so the switch turns back without
     * sending again.
     */
    @Override
    public void onSwitchStatus(boolean isOpen, SwitchCompat btnSwitch) {
        if (btnSwitch != null && btnSwitch.isChecked() != isOpen) {
            btnSwitch.setOnCheckedChangeListener(null);
            btnSwitch.setChecked(isOpen);
            btnSwitch.setOnCheckedChangeListener(checkedListener);
        }
        showState();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}
