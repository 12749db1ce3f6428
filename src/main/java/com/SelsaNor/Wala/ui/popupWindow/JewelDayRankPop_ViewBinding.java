/*
 * Binds the five annotated views of JewelDayRankPop from a root view, by default the activity's
 * decor view, and nulls them on unbind, which may be called only once.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class JewelDayRankPop_ViewBinding implements Unbinder {
  private JewelDayRankPop target;

  @UiThread
  public JewelDayRankPop_ViewBinding(JewelDayRankPop target) {
    // The decor view is the root, so setContentView must already have run on the target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JewelDayRankPop_ViewBinding(JewelDayRankPop target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, so the content
    // layout must hold all five.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.conNull = Utils.findRequiredViewAsType(source, R.id.con_null, "field 'conNull'", ConstraintLayout.class);
    target.linCharge = Utils.findRequiredViewAsType(source, R.id.lin_charge, "field 'linCharge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind fail rather than silently
    // pass.
    JewelDayRankPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.conNull = null;
    target.linCharge = null;
  }
}
