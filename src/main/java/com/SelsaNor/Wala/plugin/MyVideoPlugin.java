/*
 * Adds a video-call button to the chat input extension and decides whether a call may start. A tap
 * runs through a chain of checks: no audio/video room is running, the peer is not flagged as
 * blacklisted in ChatActivity, and camera and microphone permissions are granted. Then
 * requestEnable checks for an active call session and a network, and fetches the peer's details
 * through UserController. The detail callback asks StrangerRongCall whether calling is allowed,
 * and callVideo then checks the peer's video setting and the app-wide special flag. Finally
 * onVideo starts a one-to-one call, or opens a member picker whose result onActivityResult turns
 * into a multi-party call. The is_video flag is shared across these steps so that only one attempt
 * runs at a time.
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
import android.text.TextUtils;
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
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.rong.callkit.BaseCallActivity;
import io.rong.callkit.CallSelectMemberActivity;
import io.rong.callkit.RongCallAction;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.common.RLog;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import java.util.ArrayList;
import java.util.Locale;

public class MyVideoPlugin implements IPluginModule, IPluginRequestPermissionResultCallback,UserDetailCallBack {

    /**
     * Log tag passed to RLog when loading a discussion fails.
     */
    private static final String TAG = "MyVideoPlugin";
    /**
     * Member ids of the last discussion loaded in onVideo; they are also passed to the member
     * picker.
     */
    private ArrayList<String> allMembers;
    private static final int BALANCE = 999999999;
    private static final int LIMIT_NUM = 3;
    private static final int RESU_OK = 11;
    /**
     * The fragment's activity from the latest tap; the later callbacks use it for toasts, string
     * lookups and launching activities.
     */
    private Context context;
    /**
     * Conversation type and target id are saved on each tap and read later by onVideo and
     * onActivityResult, after the asynchronous steps finish.
     */
    private Conversation.ConversationType conversationType;
    private RongExtension rongExtension;
    private static final int CAMERA_PERMISSION_REQUEST = 200;

    private String targetId;
    /**
     * Re-entry guard: requestEnable sets it to false, and the early exits below set it back to
     * true so the next tap is accepted.
     */
    private boolean is_video = true;
    /**
     * Fetches the peer's details; the result comes back through this class's UserDetailCallBack
     * methods.
     */
    private UserController userController = new UserController();

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ic_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.video_chat);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Tracks the video button tap for analytics, with this tap's fragment context.
        MobclickAgent.onEvent(currentFragment.getContext(), "FM3_3_2");
        MobclickAgent.onEvent(currentFragment.getContext(), "chatVideoBtn");
        this.rongExtension = extension;
        this.context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // A live audio/video room instance blocks new calls, before any permission check is made.
        if(!AvRoomHelper.isInstanceNull()){
            ToastUtil.getIntance().showLongToast(R.string.chat_av_no_run,3000);
            return;
        }
        // The extension's host activity is cast to ChatActivity; when the isBlack flag is set, the
        // tap ends with a toast.
        ChatActivity chatActivity = (ChatActivity) extension.getFragment().getActivity();
        if (chatActivity != null) {
            if (chatActivity.isBlack) {
                ToastUtil.getIntance().showToast(R.string.opp_is_black_no_recive_call);
                return;
            }
        }
        // Both camera and microphone are required; if either is missing, the extension asks for
        // both and reports back to onRequestPermissionResult.
        String[] temp = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), temp)) {
            requestEnable();
        } else {
            extension.requestPermissionForPluginResult(temp, 255, this);
        }
           }

    @Override
    public void onUserDetail(UserDetail userDetail, int state, double coin, String nickName, Object iconUrl) {
    }

    /**
     * Called with the peer's details after requestEnable's fetch. StrangerRongCall decides whether
     * the pair may call: if so, callVideo runs; if not, the guard is cleared and a toast asks the
     * user to add the peer as a friend first.
     */
    @Override
    public void onUserDetail(UserDetail userDetail) {
        /**
         * 收到对方的详情后判断能否发起通话
         */
        StrangerRongCall.getInstance().isCallVideoOrAudio(context, userDetail, new StrangerRongCall.onCallStatus() {
            @Override
            public void onCanCall() {
                callVideo(userDetail);
            }

            @Override
            public void onNotCall() {
                is_video = true;
                ToastUtil.getIntance().showToast(R.string.Voice_or_video_chat_after_add_friend);
            }
        });
    }

    /**
     * This detail overload only clears the guard, so a later tap can run requestEnable again.
     */
    @Override
    public void onUserDetail(int i, String s, UserDetail userDetail1, boolean... booleans) {
        is_video = true;
    }

    @Override
    public void onUserDetailError(String s) {
    }

    /**
     * Runs only when is_video is true and clears it at once, so repeated taps cannot start a
     * second detail request. From there the call either ends early with a toast (the guard is
     * restored) or goes on to the asynchronous detail fetch.
     */
    private void requestEnable() {
        if (is_video) {
            is_video = false;
            /**
             * @des
             * 防止ui还未更新出现多个intent
             */

            RongCallSession session = RongCallClient.getInstance().getCallSession();
            // A session with an active time above zero means a call is already under way. The hint
            // matches that call's media type: the audio text for AUDIO, the video text for any
            // other type.
            if (session != null && session.getActiveTime() > 0) {
                String hint = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO
                        ? context.getString(R.string.rc_voip_call_audio_start_fail)
                        : context.getString(R.string.rc_voip_call_video_start_fail);
                Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
                is_video = true;
                return;
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            // Needs an active network that is both connected and available; otherwise the network
            // error toast is shown and the guard is restored.
            if (info != null && info.isConnected() && info.isAvailable()) {
                /**
                 * 视频
                 */
                userController.getUserDetail(targetId, this);
            } else {
                Toast.makeText(context,
                        context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
                is_video = true;
            }
        }
    }

    /**
     * Registers a call listener for this peer, then checks two gates before onVideo runs. An empty
     * video_enable counts as enabled; otherwise Boolean.parseBoolean applies, so "true" or "TRUE"
     * allows the call and "yes" or "1" does not. The guard is cleared at the end whatever the
     * outcome.
     */
    private void callVideo(UserDetail userDetail) {
        BaseCallActivity.setBaseCallListener(new RongCallListener(userDetail, context));
        boolean video_enable = true;
        if (!TextUtils.isEmpty(userDetail.video_enable)) {
            video_enable = Boolean.parseBoolean(userDetail.video_enable);
        }
        // When BaseApp reports the special mode, every call attempt is refused with a toast,
        // whatever the peer's setting.
        if (!BaseApp.getIsSpecial()) {
            if (video_enable) {
                onVideo();
            } else {
                ToastUtil.getIntance().showToast(context.getString(R.string.toast_user_no_reciver_video_text));
            }
        } else {
            ToastUtil.getIntance().showToast(context.getString(R.string.toast_no_call_text));
        }
        is_video = true;
    }

    /**
     * Handles the member picker's result. Only RESULT_OK goes on: the picked ids plus the current
     * user are sent as invitedUsers to the multi-video call action.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent intent = new Intent("io.rong.intent.action.voip.MULTIVIDEO");
        ArrayList<String> mStringArrayList = data.getStringArrayListExtra("invited");
        mStringArrayList.add(RongIMClient.getInstance().getCurrentUserId());

        // Locale.US keeps the lowercased type name the same on every device locale. For example, a
        // Turkish locale would otherwise turn "I" into a dotless "ı".
        intent.putExtra("conversationType", conversationType.getName().toLowerCase(Locale.US));
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putStringArrayListExtra("invitedUsers", mStringArrayList);
        // The activity is started from the application context, which is not an activity, so
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limits the implicit action to this app's own package.
        intent.setPackage(context.getPackageName());
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * Checks the permissions again instead of reading grantResults. If they are granted, the
     * normal flow continues; if not, the extension shows an alert listing the missing ones.
     * Returning true tells the extension the result was handled.
     */
    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            requestEnable();
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(context, permissions, grantResults));
        }
        return true;
    }

    /**
     * Picks the call flow by conversation type: private chats call directly, while discussions and
     * groups first open the member picker with request code 110. Any other type does nothing.
     */
    private void onVideo() {

        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            Intent intent = new Intent("io.rong.intent.action.voip.SINGLEVIDEO");
            intent.putExtra("conversationType", conversationType.getName().toLowerCase(Locale.US));
            intent.putExtra("targetId", targetId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            context.getApplicationContext().startActivity(intent);

        } else if (conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            // Discussion members are loaded asynchronously. The picker gets the full member list,
            // and the current user is already marked as invited.
            RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
                @Override
                public void onSuccess(Discussion discussion) {
                    Intent intent = new Intent(context, CallSelectMemberActivity.class);
                    ArrayList<String> allMembersList = (ArrayList<String>) discussion.getMemberIdList();
                    allMembers = allMembersList;
                    intent.putStringArrayListExtra("allMembers", allMembers);
                    String myUserId = RongIMClient.getInstance().getCurrentUserId();
                    ArrayList<String> temp = new ArrayList<>();
                    temp.add(myUserId);
                    intent.putStringArrayListExtra("invitedMembers", temp);
                    intent.putExtra("conversationType", conversationType.getValue());
                    intent.putExtra("mediaType", RongCallCommon.CallMediaType.VIDEO.getValue());
                    rongExtension.startActivityForPluginResult(intent, 110, MyVideoPlugin.this);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A failed lookup is only logged; the user sees no message and no picker
                    // opens.
                    RLog.d(TAG, "get discussion errorCode = " + errorCode.getValue());
                }
            });

        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            // For groups the picker gets the group id instead of a member list.
            Intent intent = new Intent(context, CallSelectMemberActivity.class);
            String myUserId = RongIMClient.getInstance().getCurrentUserId();
            ArrayList<String> temp = new ArrayList<>();
            temp.add(myUserId);
            intent.putStringArrayListExtra("invitedMembers", temp);
            intent.putExtra("groupId", targetId);
            intent.putExtra("conversationType", conversationType.getValue());
            intent.putExtra("mediaType", RongCallCommon.CallMediaType.VIDEO.getValue());
            rongExtension.startActivityForPluginResult(intent, 110, MyVideoPlugin.this);
        }
    }

    /**
     * Shows MyAlertDialog's showOpen099VipDialog; the txt argument is not read.
     */
    private void showNeedDialog(Context activity, String txt) {
        new MyAlertDialog(activity).showOpen099VipDialog();
    }

}
