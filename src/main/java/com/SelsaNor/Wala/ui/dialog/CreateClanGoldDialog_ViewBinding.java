/*
 * Fills the gold dialog's view fields by looking up ids in a root view and clears them on unbind.
 * The one-argument constructor uses the dialog window's decor view as the root. unbind can run
 * only once, because the second call throws.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CreateClanGoldDialog_ViewBinding implements Unbinder {
  private CreateClanGoldDialog target;

  @UiThread
  public CreateClanGoldDialog_ViewBinding(CreateClanGoldDialog target) {
    // This delegates to the two-argument constructor, with the window's decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClanGoldDialog_ViewBinding(CreateClanGoldDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes ButterKnife throw, and the message names the field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvChargeNum = Utils.findRequiredViewAsType(source, R.id.tv_charge_num, "field 'tvChargeNum'", AppCompatTextView.class);
    target.goldBlancetext = Utils.findRequiredViewAsType(source, R.id.gold_balance_text, "field 'goldBlancetext'", AppCompatTextView.class);
    target.jewelbalancetext = Utils.findRequiredViewAsType(source, R.id.jewel_balance_text, "field 'jewelbalancetext'", AppCompatTextView.class);
    target.tvChargeGoole = Utils.findRequiredViewAsType(source, R.id.tv_charge_google, "field 'tvChargeGoole'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting the target to null first means a repeated unbind throws instead of clearing twice.
    CreateClanGoldDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.tvContent = null;
    target.tvChargeNum = null;
    target.goldBlancetext = null;
    target.jewelbalancetext = null;
    target.tvChargeGoole = null;
  }
}
