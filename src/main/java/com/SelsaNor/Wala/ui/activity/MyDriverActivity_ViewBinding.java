/*
 * Binds MyDriverActivity's title bar, vehicle grid, empty image and hint overlay to its fields,
 * and clears them in unbind(). The lookup uses the window's decor view unless a root is given.
 * Missing ids fail at bind time, and calling unbind() twice throws.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyDriverActivity_ViewBinding implements Unbinder {
  private MyDriverActivity target;

  public MyDriverActivity_ViewBinding(MyDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDriverActivity_ViewBinding(MyDriverActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    // The title bar's right-hand text view becomes the "buy" button.
    target.drivierBuy = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'drivierBuy'", TextView.class);
    target.myDrivierRecy = Utils.findRequiredViewAsType(source, R.id.my_drivier_recy, "field 'myDrivierRecy'", RecyclerView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", ImageView.class);
    // The hint overlay that the activity shows after a first purchase and hides on back or on a
    // tap.
    target.buy_drivier_hint = Utils.findRequiredViewAsType(source, R.id.buy_drivier_hint, "field 'buy_drivier_hint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDriverActivity target = this.target;
    // The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_back = null;
    target.drivierBuy = null;
    target.myDrivierRecy = null;
    target.noContent = null;
    target.buy_drivier_hint = null;
  }
}
