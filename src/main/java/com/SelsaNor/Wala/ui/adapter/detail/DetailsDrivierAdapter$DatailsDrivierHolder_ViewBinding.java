/*
 * Attaches a DetailsDrivierAdapter.DatailsDrivierHolder to the four views in its row when the
 * holder is built, and drops those references on unbind.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DetailsDrivierAdapter$DatailsDrivierHolder_ViewBinding implements Unbinder {
  private DetailsDrivierAdapter.DatailsDrivierHolder target;

  @UiThread
  public DetailsDrivierAdapter$DatailsDrivierHolder_ViewBinding(
      DetailsDrivierAdapter.DatailsDrivierHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type; the quoted
    // field text names the field in the error raised when the view is missing or of another type.
    target.isDrivier = Utils.findRequiredViewAsType(source, R.id.is_drivier, "field 'isDrivier'", ImageView.class);
    target.drivierImg = Utils.findRequiredViewAsType(source, R.id.drivier_img, "field 'drivierImg'", ImageView.class);
    target.drivierName = Utils.findRequiredViewAsType(source, R.id.drivier_name, "field 'drivierName'", TextView.class);
    target.drivierTime = Utils.findRequiredViewAsType(source, R.id.drivier_time, "field 'drivierTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDrivierAdapter.DatailsDrivierHolder target = this.target;
    // A second unbind fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isDrivier = null;
    target.drivierImg = null;
    target.drivierName = null;
    target.drivierTime = null;
  }
}
