/*
 * Looks up fifteen views of a GiftPopuWindow and stores them in the target's fields, and nulls
 * those fields again on unbind. The search root is either a supplied view or the target's own
 * window decor view. Every lookup is required, so the target's content must already be in place
 * when the binding is constructed. After unbind, the same binding cannot be unbound again.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.MarqueeHorizontalTextView;

public class GiftPopuWindow_ViewBinding implements Unbinder {
  private GiftPopuWindow target;

  @UiThread
  public GiftPopuWindow_ViewBinding(GiftPopuWindow target) {
    // The decor view of the target's window is the search root, so the views must already be
    // attached to that window when this runs.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public GiftPopuWindow_ViewBinding(GiftPopuWindow target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout must declare
    // all fifteen ids with these types.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'tabLayout'", TabLayout.class);
    target.gift_pager = Utils.findRequiredViewAsType(source, R.id.gift_pager, "field 'gift_pager'", ViewPager.class);
    target.currencyImage = Utils.findRequiredViewAsType(source, R.id.currency_image, "field 'currencyImage'", AppCompatImageView.class);
    target.currencyText = Utils.findRequiredViewAsType(source, R.id.currency_text, "field 'currencyText'", AppCompatTextView.class);
    // chargeBtn is bound as an AppCompatTextView, not a Button, so the view in the layout must be
    // that class or a subclass.
    target.chargeBtn = Utils.findRequiredViewAsType(source, R.id.charge_btn, "field 'chargeBtn'", AppCompatTextView.class);
    target.giveGift = Utils.findRequiredViewAsType(source, R.id.give_gift, "field 'giveGift'", Button.class);
    target.selectNumBtn = Utils.findRequiredViewAsType(source, R.id.select_num_btn, "field 'selectNumBtn'", Button.class);
    target.lintip = Utils.findRequiredViewAsType(source, R.id.lin_tip, "field 'lintip'", LinearLayout.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeHorizontalTextView.class);
    target.linpeople = Utils.findRequiredViewAsType(source, R.id.lin_people, "field 'linpeople'", ConstraintLayout.class);
    // Field rlChange comes from id iv_change, and that view must be a RelativeLayout; changing
    // either side alone makes binding throw.
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'rlChange'", RelativeLayout.class);
    target.ivOnlick = Utils.findRequiredViewAsType(source, R.id.iv_onlick, "field 'ivOnlick'", AppCompatImageView.class);
    target.recyclePeople = Utils.findRequiredViewAsType(source, R.id.recycle_people, "field 'recyclePeople'", RecyclerView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", AppCompatTextView.class);
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a second unbind throw
    // IllegalStateException instead of clearing the fields twice.
    GiftPopuWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.gift_pager = null;
    target.currencyImage = null;
    target.currencyText = null;
    target.chargeBtn = null;
    target.giveGift = null;
    target.selectNumBtn = null;
    target.lintip = null;
    target.tvMarquee = null;
    target.linpeople = null;
    target.rlChange = null;
    target.ivOnlick = null;
    target.recyclePeople = null;
    target.tvGiftNum = null;
    target.pop_layout = null;
  }
}
