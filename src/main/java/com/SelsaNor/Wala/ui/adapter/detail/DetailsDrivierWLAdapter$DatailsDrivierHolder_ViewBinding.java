/*
 * Attaches the WL adapter's normal row holder to its single picture view and clears that link on
 * unbind; a second unbind throws.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsDrivierWLAdapter$DatailsDrivierHolder_ViewBinding implements Unbinder {
  private DetailsDrivierWLAdapter.DatailsDrivierHolder target;

  @UiThread
  public DetailsDrivierWLAdapter$DatailsDrivierHolder_ViewBinding(
      DetailsDrivierWLAdapter.DatailsDrivierHolder target, View source) {
    this.target = target;

    // The row must hold an ImageView with id drivier_img; if it does not, the lookup raises an
    // error that names drivierImg.
    target.drivierImg = Utils.findRequiredViewAsType(source, R.id.drivier_img, "field 'drivierImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDrivierWLAdapter.DatailsDrivierHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drivierImg = null;
  }
}
