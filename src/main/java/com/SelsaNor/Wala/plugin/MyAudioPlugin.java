/*
 * Runs the voice-call button in the chat extension panel. A click stores the conversation, refuses
 * when another room is active or the peer is blacklisted, and asks for the microphone if needed.
 * requestEnable then checks for a call already running and for the network, and loads the target's
 * profile. The profile callback then places a private call, opens the group member picker, or
 * shows a toast. The is_audio flag allows only one attempt in flight at a time.
 */
package com.SelsaNor.Wala.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.StrangerRongCall;
import com.SelsaNor.Wala.mylistener.RongCallListener;
import com.SelsaNor.Wala.ui.activity.ChatActivity;
import com.SelsaNor.Wala.utils.ToastUtil;

import io.rong.callkit.BaseCallActivity;
import io.rong.callkit.CallSelectMemberActivity;
import io.rong.callkit.RongCallAction;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The chat panel's voice call button: the same checks as the video call (no other room running,
 * not blocked, microphone allowed, network up, friend or open to strangers, not in special mode),
 * then a one-to-one voice call, or the member picker in a group.
 */
public class MyAudioPlugin implements IPluginModule, IPluginRequestPermissionResultCallback, UserDetailCallBack {

    /**
     * These fields are set on each click and read by the later asynchronous steps, so onClick must
     * run before any of them.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private RongExtension rongExtension;
    private String targetId;
    /** One attempt at a time; every end of an attempt opens it again. */
    private boolean is_audio = true;
    private final UserController userController = new UserController();

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_audio_sel);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.voice_chat);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.rongExtension = extension;
        this.context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // No call is started while an AvRoomHelper instance exists.
        if (!AvRoomHelper.isInstanceNull()) {
            ToastUtil.getIntance().showLongToast(R.string.chat_av_no_run, 3000);
            return;
        }
        // Only a ChatActivity host can report the blacklist state, so under any other host this
        // check is skipped.
        if (context instanceof ChatActivity && ((ChatActivity) context).isBlack) {
            ToastUtil.getIntance().showToast(R.string.opp_is_black_no_recive_call);
            return;
        }
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        // If the microphone is already granted, the flow continues at once. Otherwise it resumes
        // in onRequestPermissionResult, under request code 255.
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            requestEnable();
        } else {
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    private void requestEnable() {
        // A second tap while a lookup is pending is ignored. Every exit path below, and each
        // profile callback, sets the flag back to true.
        if (!is_audio) {
            return;
        }
        is_audio = false;
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // An active time above zero means a call is already in progress. The toast names that
        // call's media type, and the flag is released.
        if (session != null && session.getActiveTime() > 0) {
            String hint = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO
                    ? context.getString(R.string.rc_voip_call_audio_start_fail)
                    : context.getString(R.string.rc_voip_call_video_start_fail);
            Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
            is_audio = true;
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A profile request is made only on a connected and available network. Its answer arrives
        // in one of the onUserDetail overloads.
        if (info != null && info.isConnected() && info.isAvailable()) {
            userController.getUserDetail(targetId, this);
        } else {
            Toast.makeText(context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            is_audio = true;
        }
    }

    @Override
    public void onUserDetail(final UserDetail userDetail) {
        // A null profile also ends in onNotCall, because StrangerRongCall treats it as closed.
        StrangerRongCall.getInstance().isCallVideoOrAudio(context, userDetail, new StrangerRongCall.onCallStatus() {
            @Override
            public void onCanCall() {
                // The call listener is installed before the special-mode check, so it is set even
                // when the call is then refused with a toast.
                BaseCallActivity.setBaseCallListener(new RongCallListener(userDetail, context));
                if (BaseApp.getIsSpecial()) {
                    ToastUtil.getIntance().showToast(context.getString(R.string.toast_no_call_text));
                } else {
                    onAudio();
                }
                is_audio = true;
            }

            @Override
            public void onNotCall() {
                is_audio = true;
                ToastUtil.getIntance().showToast(R.string.Voice_or_video_chat_after_add_friend);
            }
        });
    }

    @Override
    public void onUserDetail(UserDetail detail, int level, double exp, String levelTitle, Object data) {
    }

    /**
     * A lookup that ends through this overload or through the error path places no call, but it
     * still frees the flag for the next tap.
     */
    @Override
    public void onUserDetail(int code, String desc, UserDetail detail, boolean... isExperience) {
        is_audio = true;
    }

    @Override
    public void onUserDetailError(String error) {
        is_audio = true;
    }

    private void onAudio() {
        // A private chat goes straight to the one-to-one voice screen through an implicit intent
        // limited to this package. It is started from the application context, which is why the
        // new-task flag is added.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            Intent intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
            intent.putExtra("conversationType", conversationType.getName().toLowerCase(Locale.US));
            intent.putExtra("targetId", targetId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            context.getApplicationContext().startActivity(intent);
        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            // In a group, the current user is pre-listed in the member picker, and the picker's
            // result returns to onActivityResult under request code 110.
            Intent intent = new Intent(context, CallSelectMemberActivity.class);
            ArrayList<String> invited = new ArrayList<>();
            invited.add(RongIMClient.getInstance().getCurrentUserId());
            intent.putStringArrayListExtra("invitedMembers", invited);
            intent.putExtra("groupId", targetId);
            intent.putExtra("conversationType", conversationType.getValue());
            intent.putExtra("mediaType", RongCallCommon.CallMediaType.AUDIO.getValue());
            rongExtension.startActivityForPluginResult(intent, 110, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the picker was cancelled or returned no data, nothing is started.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> invited = data.getStringArrayListExtra("invited");
        if (invited == null) {
            return;
        }
        // The caller joins the chosen members before the multi-party voice call starts. For
        // example, user a picking [b, c] sends [b, c, a].
        invited.add(RongIMClient.getInstance().getCurrentUserId());
        Intent intent = new Intent("io.rong.intent.action.voip.MULTIAUDIO");
        intent.putExtra("conversationType", conversationType.getName().toLowerCase(Locale.US));
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putStringArrayListExtra("invitedUsers", invited);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                             String[] permissions, int[] grantResults) {
        // The permissions are checked again, which covers both grant and denial. On denial the kit
        // shows which ones were not granted, and returning true marks the result as handled.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            requestEnable();
        } else {
            extension.showRequestPermissionFailedAlter(
                    PermissionCheckUtil.getNotGrantedPermissionMsg(context, permissions, grantResults));
        }
        return true;
    }
}
