/*
 * Binds twelve views of SettingActivity by resource id into its package-visible fields: the title
 * bar, the setting rows, the version and language labels, and the world-message switch. The
 * single-argument constructor searches the window's decor view. The two-argument one searches any
 * given root. Each lookup is required, so a layout missing one of these ids, or holding a view of
 * another type, fails during binding. unbind clears every bound field and may run only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The whole window content is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The back icon shares the title-bar id iv_left_img, which is the same id onClick in
    // SettingActivity switches on.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", AppCompatTextView.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update_setting_activity, "field 'rl_update'", RelativeLayout.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version_name_setting_activity, "field 'txt_version'", AppCompatTextView.class);
    target.rl_feed_back = Utils.findRequiredViewAsType(source, R.id.rl_feed_back_setting_activity, "field 'rl_feed_back'", RelativeLayout.class);
    target.rl_log_out = Utils.findRequiredViewAsType(source, R.id.rl_log_out_setting_activity, "field 'rl_log_out'", RelativeLayout.class);
    target.ivSecurity = Utils.findRequiredViewAsType(source, R.id.iv_security, "field 'ivSecurity'", RelativeLayout.class);
    // The blacklist, security, language and call rows are RelativeLayouts, so their ids are the
    // ones the onClick branches compare against.
    target.iv_blacklist = Utils.findRequiredViewAsType(source, R.id.iv_blacklist, "field 'iv_blacklist'", RelativeLayout.class);
    target.rl_language = Utils.findRequiredViewAsType(source, R.id.rl_language, "field 'rl_language'", RelativeLayout.class);
    target.rl_call = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rl_call'", RelativeLayout.class);
    target.tvLan = Utils.findRequiredViewAsType(source, R.id.tv_lan, "field 'tvLan'", AppCompatTextView.class);
    target.worldMsgSwitch = Utils.findRequiredViewAsType(source, R.id.world_msg_switch, "field 'worldMsgSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_back = null;
    target.tv_title = null;
    target.rl_update = null;
    target.txt_version = null;
    target.rl_feed_back = null;
    target.rl_log_out = null;
    target.ivSecurity = null;
    target.iv_blacklist = null;
    target.rl_language = null;
    target.rl_call = null;
    target.tvLan = null;
    target.worldMsgSwitch = null;
  }
}
