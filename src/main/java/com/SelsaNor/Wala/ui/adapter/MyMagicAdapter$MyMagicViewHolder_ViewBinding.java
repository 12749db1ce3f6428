/*
 * Fills the view fields of a MyMagicAdapter.MyMagicViewHolder from its inflated row layout, and
 * nulls them again on unbind. The constructor runs once per holder, when ButterKnife.bind is
 * called in the holder's constructor. Each lookup searches the given source view by resource id
 * and casts the result to the field's declared type. unbind() drops its stored holder reference
 * before clearing the fields, so a binding can be released only once.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyMagicAdapter$MyMagicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind(), and that null is how a
   * second unbind() is detected.
   */
  private MyMagicAdapter.MyMagicViewHolder target;

  public MyMagicAdapter$MyMagicViewHolder_ViewBinding(MyMagicAdapter.MyMagicViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if source has no view with the id, or the view has another type,
    // ButterKnife throws with the quoted field description in the message. The item layout must
    // therefore contain all nineteen ids below.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
    target.magicAvatar = Utils.findRequiredViewAsType(source, R.id.my_magic_avatar, "field 'magicAvatar'", ImageView.class);
    target.magicLevelText = Utils.findRequiredViewAsType(source, R.id.magic_level_text, "field 'magicLevelText'", AppCompatTextView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'starLayout'", LinearLayout.class);
    target.magicName = Utils.findRequiredViewAsType(source, R.id.magic_name, "field 'magicName'", TextView.class);
    target.currentMagicDesc = Utils.findRequiredViewAsType(source, R.id.current_magic_desc, "field 'currentMagicDesc'", AppCompatTextView.class);
    target.nextMagicDesc = Utils.findRequiredViewAsType(source, R.id.next_magic_desc, "field 'nextMagicDesc'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.currentProgress = Utils.findRequiredViewAsType(source, R.id.current_progress, "field 'currentProgress'", TextView.class);
    target.totalProgress = Utils.findRequiredViewAsType(source, R.id.total_progress, "field 'totalProgress'", TextView.class);
    target.levelUpText = Utils.findRequiredViewAsType(source, R.id.magic_level_up_text, "field 'levelUpText'", TextView.class);
    target.effectText = Utils.findRequiredViewAsType(source, R.id.magic_effect_text, "field 'effectText'", TextView.class);
    target.magicUpEffect = Utils.findRequiredViewAsType(source, R.id.magic_up_effect, "field 'magicUpEffect'", TextView.class);
    target.magicNum = Utils.findRequiredViewAsType(source, R.id.magic_num, "field 'magicNum'", TextView.class);
    // The field name magic_prop_explan does not match its id get_magic_prop_explan, so renaming
    // either one needs this line changed as well.
    target.magic_prop_explan = Utils.findRequiredViewAsType(source, R.id.get_magic_prop_explan, "field 'magic_prop_explan'", ImageView.class);
    target.upMagicBtn1 = Utils.findRequiredViewAsType(source, R.id.up_magic_1_btn, "field 'upMagicBtn1'", Button.class);
    target.upMagicBtn10 = Utils.findRequiredViewAsType(source, R.id.up_magic_10_btn, "field 'upMagicBtn10'", Button.class);
    target.upMagicBtn100 = Utils.findRequiredViewAsType(source, R.id.up_magic_100_btn, "field 'upMagicBtn100'", Button.class);
    target.critText = Utils.findRequiredViewAsType(source, R.id.crit_text, "field 'critText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMagicAdapter.MyMagicViewHolder target = this.target;
    // Throws rather than returning quietly, so a repeated unbind() shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; the local copy above is what the
    // following assignments write through.
    this.target = null;

    target.item_view = null;
    target.magicAvatar = null;
    target.magicLevelText = null;
    target.starLayout = null;
    target.magicName = null;
    target.currentMagicDesc = null;
    target.nextMagicDesc = null;
    target.progressBar = null;
    target.currentProgress = null;
    target.totalProgress = null;
    target.levelUpText = null;
    target.effectText = null;
    target.magicUpEffect = null;
    target.magicNum = null;
    target.magic_prop_explan = null;
    target.upMagicBtn1 = null;
    target.upMagicBtn10 = null;
    target.upMagicBtn100 = null;
    target.critText = null;
  }
}
