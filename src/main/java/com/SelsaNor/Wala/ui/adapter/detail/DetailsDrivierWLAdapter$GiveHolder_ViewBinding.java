/*
 * Fills the WL adapter's GiveHolder button field from its row and clears it on unbind; calling
 * unbind a second time throws.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsDrivierWLAdapter$GiveHolder_ViewBinding implements Unbinder {
  private DetailsDrivierWLAdapter.GiveHolder target;

  @UiThread
  public DetailsDrivierWLAdapter$GiveHolder_ViewBinding(DetailsDrivierWLAdapter.GiveHolder target,
      View source) {
    this.target = target;

    target.giveBtn = Utils.findRequiredViewAsType(source, R.id.buy_or_give, "field 'giveBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDrivierWLAdapter.GiveHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giveBtn = null;
  }
}
