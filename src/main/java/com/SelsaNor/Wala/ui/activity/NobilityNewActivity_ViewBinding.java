/*
 * Looks up eighteen views by resource ID under a root view and stores each in a matching field of
 * the activity. Unbinding later clears those fields so the activity no longer holds its views. A
 * binding works either against the window's decor view or against an explicit root. Unbind may be
 * called only once per binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.booking.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NobilityNewActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. It is set to null on unbind, which also marks the
   * binding as spent.
   */
  private NobilityNewActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public NobilityNewActivity_ViewBinding(NobilityNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here runs eagerly in the constructor, so a missing view fails at bind time rather
   * than on first use.
   */
  public NobilityNewActivity_ViewBinding(NobilityNewActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the ID is absent or the view is not of the given class, the call
    // throws, and the quoted text names the field in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.rel_title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleTv'", AppCompatTextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'backBtn'", AppCompatImageView.class);
    target.questBtn = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'questBtn'", AppCompatImageView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.userAvatarImg, "field 'userAvatarImg'", AppCompatImageView.class);
    target.userNobilityImg = Utils.findRequiredViewAsType(source, R.id.userNobilityImg, "field 'userNobilityImg'", SimpleDraweeView.class);
    target.nobleValueText = Utils.findRequiredViewAsType(source, R.id.nobleValueText, "field 'nobleValueText'", AppCompatTextView.class);
    target.nobleGrowText = Utils.findRequiredViewAsType(source, R.id.nobleGrowingText, "field 'nobleGrowText'", AppCompatTextView.class);
    target.nobleConsumeText = Utils.findRequiredViewAsType(source, R.id.nobleConsumeText, "field 'nobleConsumeText'", AppCompatTextView.class);
    target.ivNobilityBill = Utils.findRequiredViewAsType(source, R.id.nobilityBill, "field 'ivNobilityBill'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", ConstraintLayout.class);
    target.nextNobleDesc = Utils.findRequiredViewAsType(source, R.id.next_noble_desc, "field 'nextNobleDesc'", AppCompatTextView.class);
    target.buyNobilityBtn = Utils.findRequiredViewAsType(source, R.id.buy_nobility_btn, "field 'buyNobilityBtn'", AppCompatTextView.class);
    target.cur_price = Utils.findRequiredViewAsType(source, R.id.cur_price, "field 'cur_price'", AppCompatTextView.class);
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NobilityNewActivity target = this.target;
    // A second unbind call reaches this check, because the first call set the stored target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops referencing the activity before it
    // touches any view field.
    this.target = null;

    // Nulling every bound field lets the views be garbage-collected once the hierarchy is
    // discarded, even if the activity object itself stays reachable.
    target.titleBar = null;
    target.titleTv = null;
    target.backBtn = null;
    target.questBtn = null;
    target.userAvatarImg = null;
    target.userNobilityImg = null;
    target.nobleValueText = null;
    target.nobleGrowText = null;
    target.nobleConsumeText = null;
    target.ivNobilityBill = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.buyLayout = null;
    target.nextNobleDesc = null;
    target.buyNobilityBtn = null;
    target.cur_price = null;
    target.old_price = null;
  }
}
