/*
 * Adds an image button that lets the user pick pictures and sends each one as an image message to
 * the current conversation. onClick stores the conversation type, target id and context in fields.
 * It then opens the picture selector if storage and camera permissions are granted, or requests
 * them. onRequestPermissionResult opens the selector once they are granted. The selector's answer
 * reaches onActivityResult under request code 23. There the picked entries are read from a JSON
 * object's keys and sent one by one, using the fields set in onClick, so an onClick must come
 * before any result is handled.
 */
package com.SelsaNor.Wala.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyImagePlugin implements IPluginModule,IPluginRequestPermissionResultCallback{

    /**
     * These fields carry the conversation from onClick over to onActivityResult; a later click
     * overwrites them.
     */
    Conversation.ConversationType conversationType;
    String targetId;
    private Context context;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.rc_ext_plugin_image_selector);
    }
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_photo);
    }
    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        MobclickAgent.onEvent(fragment.getActivity(),"FM3_3_3");
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        LogUtil.i("MyImagePlugin===", "conversationType==" + conversationType);
        LogUtil.i("MyImagePlugin===", "targetId==" + targetId);
        context = fragment.getActivity();
        // All three must be granted for the selector to open directly; if any one is missing, the
        // request path is taken.
        String[] permissions={Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        if (PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            Intent imageIntent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            // Request code 23 is the value onActivityResult checks to recognise the selector's
            // answer; onRequestPermissionResult starts the selector with the same code.
            extension.startActivityForPluginResult(imageIntent, 23, this);
        } else {
            // The outcome of this request arrives in onRequestPermissionResult, not in
            // onActivityResult.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a data intent sends nothing, and so does any request code other than
        // 23.
        if (data != null) {
            if (requestCode == 23) {
                ArrayList<Uri> list = new ArrayList();
                // 是否原图
                boolean sendOrigin = data.getBooleanExtra("sendOrigin", false);
                // The selector returns its picks as a JSON object string whose keys are media
                // URIs; the values are never read here.
                String mediaList = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
                LogUtil.i("MyImagePlugin", "mediaList==" + mediaList);
                JSONObject json = null;
                try {
                    // If parsing fails, the exception is only printed and the list stays empty, so
                    // the size check below skips sending.
                    json = new JSONObject(mediaList);
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        // Each key becomes one URI, so two keys give two image messages.
                        Uri uri = Uri.parse(key);
                        list.add(uri);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.i("MyImagePlugin", "sendOrigin==" + sendOrigin);
                if (list.size() > 0) {
                    ArrayList<MessageContent> listMessage = new ArrayList<>();
                    //本地URI
                    LogUtil.i("MyImagePlugin", "list==" + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        // The same URI serves as both thumbnail and local image, and sendOrigin
                        // decides whether the full-size original is sent.
                        listMessage.add(ImageMessage.obtain(list.get(i), list.get(i), sendOrigin));
                    }
                    // Messages are sent in list order with one call and one callback each; a
                    // failure is only logged, so the remaining images are still sent.
                    for (int i = 0; i < listMessage.size(); i++) {
                        // The two nulls are the push content and push data, which are left unset.
                        RongIM.getInstance().sendImageMessage(conversationType, targetId, listMessage.get(i), null, null, new RongIMClient.SendImageMessageCallback() {
                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode code) {
                                LogUtil.i("MyImagePlugin", "errorCode" + code);
                            }

                            @Override
                            public void onSuccess(Message message) {
                                LogUtil.i("MyImagePlugin", "onSuccess" + message.getContent());
                            }

                            @Override
                            public void onProgress(Message message, int i) {
                                LogUtil.i("MyImagePlugin", "onProgress" + i);
                            }
                        });
                    }

                }
            }

        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension,
                                             int i, String[] strings, int[] ints) {
        // The check uses the permissions that were actually requested, so denying any one of them
        // shows a toast instead of opening the selector.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            ToastUtil.getIntance().showToast(R.string.please_get_permission);
        }
        // Returning true reports the permission result as handled by this plugin, whether or not
        // access was granted.
        return true;
    }

}
