// Stand-in for RongCloud's conversation input panel (SDK not served): a text box with a send button, a "+" toggle
// for the plugin board (the plugins of RongExtensionManager's modules), and a hold-to-talk button. It carries the
// app's ids rc_edit_text, rc_send_toggle and rc_plugin_layout, and runs plugins' activity and permission requests
// through its fragment.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final EditText editText;
    private final LinearLayout pluginBoard;
    private final View voiceToggle;
    private final Map<Integer, IPluginModule> pendingResults = new HashMap<>();
    private final Map<Integer, IPluginModule> pendingPermissions = new HashMap<>();

    public RongExtension(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        Context context = fragment.getContext();
        setOrientation(VERTICAL);
        setId(id(context, "rc_extension"));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        Button voice = new Button(context);
        voice.setText("\uD83C\uDFA4");
        voiceToggle = voice;
        inputRow.addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setId(id(context, "rc_edit_text"));
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        FrameLayout sendToggle = new FrameLayout(context);
        sendToggle.setId(id(context, "rc_send_toggle"));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> sendText());
        sendToggle.addView(send);
        sendToggle.setVisibility(GONE);
        inputRow.addView(sendToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout pluginLayout = new LinearLayout(context);
        pluginLayout.setId(id(context, "rc_plugin_layout"));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> togglePluginBoard());
        pluginLayout.addView(plus);
        inputRow.addView(pluginLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                sendToggle.setVisibility(empty ? GONE : VISIBLE);
                pluginLayout.setVisibility(empty ? VISIBLE : GONE);
            }
        });

        pluginBoard = new LinearLayout(context);
        pluginBoard.setVisibility(GONE);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(pluginBoard);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Stand-in only: the app's id of that name (its resources declare the kit's ids), or a new id when it has none. */
    public static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** Stand-in only: the hold-to-talk button, whose touches the conversation screen takes. */
    public View getVoiceToggle() {
        return voiceToggle;
    }

    private void sendText() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || conversationType == null) {
            return;
        }
        RongIM.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text), null, null, null);
        editText.setText("");
    }

    private void togglePluginBoard() {
        if (pluginBoard.getVisibility() == VISIBLE) {
            pluginBoard.setVisibility(GONE);
            return;
        }
        pluginBoard.removeAllViews();
        Context context = getContext();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                TextView item = new TextView(context);
                item.setGravity(Gravity.CENTER);
                item.setPadding(24, 12, 24, 12);
                item.setText(plugin.obtainTitle(context));
                Drawable icon = plugin.obtainDrawable(context);
                item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                item.setOnClickListener(v -> plugin.onClick(fragment, this));
                pluginBoard.addView(item);
            }
        }
        pluginBoard.setVisibility(VISIBLE);
    }

    /** Stand-in only: the conversation that the panel sends to, set when the screen gets its uri. */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** The result comes back to plugin.onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // The request code goes to the fragment unchanged, with no range check, and a later plugin
        // that uses the same code replaces the earlier one in pendingResults. RongCloud's kit, by
        // contrast, rejects codes above 255 and packs the plugin's position into the code's upper
        // bits.
        pendingResults.put(requestCode, plugin);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The answer comes back to the plugin's onRequestPermissionResult. */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        pendingPermissions.put(requestCode, plugin);
        fragment.requestPermissions(permissions, requestCode);
    }

    public void showRequestPermissionFailedAlter(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_LONG).show();
    }

    /** Stand-in only: the conversation screen hands its activity results on here. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingResults.remove(requestCode);
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Stand-in only: the conversation screen hands its permission answers on here. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule plugin = pendingPermissions.remove(requestCode);
        return plugin instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) plugin)
                .onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }
}
