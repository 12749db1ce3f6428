/*
 * Binds the views of the charge-standard screen's layout onto fields of its activity, and clears
 * them again on unbind. The constructor fills the title, back icon, video-control layout, the
 * video and audio switches with their labels, and the two ban icons, while unbind() nulls those
 * same fields. Binding must happen after the activity's content view is set, and unbind() may run
 * only once per instance.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChargeStandardActivity_ViewBinding implements Unbinder {
  private ChargeStandardActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the layout must already be set or lookups fail.
   */
  public ChargeStandardActivity_ViewBinding(ChargeStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeStandardActivity_ViewBinding(ChargeStandardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string only names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.videoControl = Utils.findRequiredViewAsType(source, R.id.video_control_layout, "field 'videoControl'", RelativeLayout.class);
    target.swVideo = Utils.findRequiredViewAsType(source, R.id.sw_video, "field 'swVideo'", SwitchCompat.class);
    target.tvVideoSwitch = Utils.findRequiredViewAsType(source, R.id.tv_video_switch, "field 'tvVideoSwitch'", TextView.class);
    target.ivBanAudio = Utils.findRequiredViewAsType(source, R.id.iv_ban_audio, "field 'ivBanAudio'", ImageView.class);
    target.swAudio = Utils.findRequiredViewAsType(source, R.id.sw_audio, "field 'swAudio'", SwitchCompat.class);
    target.tvAudioSwitch = Utils.findRequiredViewAsType(source, R.id.tv_audio_switch, "field 'tvAudioSwitch'", TextView.class);
    target.ivBanVideo = Utils.findRequiredViewAsType(source, R.id.iv_ban_video, "field 'ivBanVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChargeStandardActivity target = this.target;
    // Unbinding is single-use: a second call finds target null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so keeping the activity
    // object around does not keep its layout alive.
    target.tvTitle = null;
    target.ivBack = null;
    target.videoControl = null;
    target.swVideo = null;
    target.tvVideoSwitch = null;
    target.ivBanAudio = null;
    target.swAudio = null;
    target.tvAudioSwitch = null;
    target.ivBanVideo = null;
  }
}
