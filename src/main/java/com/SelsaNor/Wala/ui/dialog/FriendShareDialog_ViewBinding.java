/*
 * Binds FriendShareDialog's twelve @BindView fields to views found under a source view, and nulls
 * them all again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. Binding has to happen after the
 * dialog's content view is set, and unbinding is one-shot.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.ReplaceColorTextView;

public class FriendShareDialog_ViewBinding implements Unbinder {
  private FriendShareDialog target;

  @UiThread
  public FriendShareDialog_ViewBinding(FriendShareDialog target) {
    // The one-argument form searches the whole dialog window through its decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendShareDialog_ViewBinding(FriendShareDialog target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message when the lookup fails.
    target.firendRecycler = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'firendRecycler'", RecyclerView.class);
    target.noContentTv = Utils.findRequiredViewAsType(source, R.id.no_content_tv, "field 'noContentTv'", AppCompatTextView.class);
    target.platformLayout = Utils.findRequiredViewAsType(source, R.id.platform_layout, "field 'platformLayout'", LinearLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatTextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", ConstraintLayout.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", AppCompatImageView.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'liveTitle'", AppCompatTextView.class);
    target.liveDesc = Utils.findRequiredViewAsType(source, R.id.live_desc, "field 'liveDesc'", AppCompatTextView.class);
    target.liveEdit = Utils.findRequiredViewAsType(source, R.id.live_edit, "field 'liveEdit'", AppCompatEditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", ReplaceColorTextView.class);
    target.friendSel = Utils.findRequiredViewAsType(source, R.id.friend_sel, "field 'friendSel'", AppCompatTextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.moreTv, "field 'moreTv'", AppCompatTextView.class);
  }

  /**
   * The target is cleared first, so a second call throws. Each field is then nulled so the dialog
   * stops holding its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firendRecycler = null;
    target.noContentTv = null;
    target.platformLayout = null;
    target.cancelBtn = null;
    target.editLayout = null;
    target.coverImg = null;
    target.liveTitle = null;
    target.liveDesc = null;
    target.liveEdit = null;
    target.sendBtn = null;
    target.friendSel = null;
    target.moreTv = null;
  }
}
