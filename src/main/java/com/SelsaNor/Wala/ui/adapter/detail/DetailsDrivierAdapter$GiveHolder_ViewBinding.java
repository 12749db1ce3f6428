/*
 * Fills the GiveHolder's single button field from its row view and clears it on unbind, which may
 * be called only once per instance.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsDrivierAdapter$GiveHolder_ViewBinding implements Unbinder {
  private DetailsDrivierAdapter.GiveHolder target;

  @UiThread
  public DetailsDrivierAdapter$GiveHolder_ViewBinding(DetailsDrivierAdapter.GiveHolder target,
      View source) {
    this.target = target;

    // The row layout must hold an ImageView with id buy_or_give; if it does not, the lookup raises
    // an error that names giveBtn.
    target.giveBtn = Utils.findRequiredViewAsType(source, R.id.buy_or_give, "field 'giveBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDrivierAdapter.GiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giveBtn = null;
  }
}
