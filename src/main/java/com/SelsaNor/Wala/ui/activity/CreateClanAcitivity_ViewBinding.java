/*
 * Looks up the clan-creation screen's views by id and stores each in the matching field of a
 * CreateClanAcitivity, then clears those fields again in unbind. The constructor and unbind form a
 * pair: binding fills eleven fields from one view tree, and unbind nulls the same eleven and
 * detaches the activity, so a second unbind fails.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.live.WaveView;

public class CreateClanAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private CreateClanAcitivity target;

  @UiThread
  public CreateClanAcitivity_ViewBinding(CreateClanAcitivity target) {
    // Searches the window's decor view, so the content view must already be set; otherwise the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClanAcitivity_ViewBinding(CreateClanAcitivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted string names the field in that error. Here the id iv_left_img fills iv_back.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.clanAvatarImgView = Utils.findRequiredViewAsType(source, R.id.clan_avater, "field 'clanAvatarImgView'", AppCompatImageView.class);
    target.clanNameEditText = Utils.findRequiredViewAsType(source, R.id.clan_name_input, "field 'clanNameEditText'", TextInputEditText.class);
    target.clearNameEditTextBtn = Utils.findRequiredViewAsType(source, R.id.clear_input_name_btn, "field 'clearNameEditTextBtn'", AppCompatImageButton.class);
    target.clanDescEditText = Utils.findRequiredViewAsType(source, R.id.clan_desc_input, "field 'clanDescEditText'", TextInputEditText.class);
    target.clearDescEditTextBtn = Utils.findRequiredViewAsType(source, R.id.clear_input_desc_btn, "field 'clearDescEditTextBtn'", AppCompatImageButton.class);
    target.clanWelcomeEditText = Utils.findRequiredViewAsType(source, R.id.clan_welcome_input, "field 'clanWelcomeEditText'", TextInputEditText.class);
    target.clearWelcomeEditTextBtn = Utils.findRequiredViewAsType(source, R.id.clear_input_wel_btn, "field 'clearWelcomeEditTextBtn'", AppCompatImageButton.class);
    target.svaeBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'svaeBtn'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.countryRecycler = Utils.findRequiredViewAsType(source, R.id.country_recycler, "field 'countryRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClanAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call hits the check above and throws rather
    // than nulling the fields twice.
    this.target = null;

    target.iv_back = null;
    target.clanAvatarImgView = null;
    target.clanNameEditText = null;
    target.clearNameEditTextBtn = null;
    target.clanDescEditText = null;
    target.clearDescEditTextBtn = null;
    target.clanWelcomeEditText = null;
    target.clearWelcomeEditTextBtn = null;
    target.svaeBtn = null;
    target.mWaveView = null;
    target.countryRecycler = null;
  }
}
