/*
 * Fills the dialog's annotated view fields by looking up each id in a source view, and clears them
 * again on unbind. The two-argument constructor does all the lookups. The one-argument form takes
 * the dialog window's decor view as the source, which only holds these ids once the content is
 * set. RedPacketRoomDialog binds against its inflated layout before calling setContentView.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RedPacketRoomDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; being null is what marks the bindings as cleared.
   */
  private RedPacketRoomDialog target;

  @UiThread
  public RedPacketRoomDialog_ViewBinding(RedPacketRoomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRoomDialog_ViewBinding(RedPacketRoomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type.
    // The quoted field name goes into that error message.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_view, "field 'constraintLayout'", ConstraintLayout.class);
    target.getRedpacketBtn = Utils.findRequiredViewAsType(source, R.id.get_redpacket_btn, "field 'getRedpacketBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatImageButton.class);
    target.successCancelBtn = Utils.findRequiredViewAsType(source, R.id.success_cancel_btn, "field 'successCancelBtn'", AppCompatImageButton.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'goldNum'", AppCompatTextView.class);
    target.successPeopleNum = Utils.findRequiredViewAsType(source, R.id.success_people_num, "field 'successPeopleNum'", AppCompatTextView.class);
    target.successPeopleRecy = Utils.findRequiredViewAsType(source, R.id.success_redpacket_people_recy, "field 'successPeopleRecy'", RecyclerView.class);
    target.expireCancelBtn = Utils.findRequiredViewAsType(source, R.id.expire_cancel_btn, "field 'expireCancelBtn'", AppCompatImageButton.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTv'", AppCompatTextView.class);
    target.expirePeopleNum = Utils.findRequiredViewAsType(source, R.id.expire_people_num, "field 'expirePeopleNum'", AppCompatTextView.class);
    target.expirePeopleRecy = Utils.findRequiredViewAsType(source, R.id.expire_redpacket_people_recy, "field 'expirePeopleRecy'", RecyclerView.class);
    target.getRedPacketLayout = Utils.findRequiredViewAsType(source, R.id.get_redpacket_layout, "field 'getRedPacketLayout'", ConstraintLayout.class);
    target.getRedPacketSuccessLayout = Utils.findRequiredViewAsType(source, R.id.get_redpacket_success_layout, "field 'getRedPacketSuccessLayout'", ConstraintLayout.class);
    target.expireRedPacketLayout = Utils.findRequiredViewAsType(source, R.id.expire_redpacket_layout, "field 'expireRedPacketLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRoomDialog target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the dialog is null, so any dialog method that touches a
    // view would throw a NullPointerException.
    target.constraintLayout = null;
    target.getRedpacketBtn = null;
    target.cancelBtn = null;
    target.successCancelBtn = null;
    target.goldNum = null;
    target.successPeopleNum = null;
    target.successPeopleRecy = null;
    target.expireCancelBtn = null;
    target.descTv = null;
    target.expirePeopleNum = null;
    target.expirePeopleRecy = null;
    target.getRedPacketLayout = null;
    target.getRedPacketSuccessLayout = null;
    target.expireRedPacketLayout = null;
  }
}
