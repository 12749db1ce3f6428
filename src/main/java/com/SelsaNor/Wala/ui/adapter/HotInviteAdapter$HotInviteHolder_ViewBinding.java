/*
 * Assigns the seven view fields of a HotInviteAdapter.HotInviteHolder from one invite row and
 * clears them on unbind. The constructor needs the row's root view so that each id can be found
 * under it. unbind works once and throws on any later call.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class HotInviteAdapter$HotInviteHolder_ViewBinding implements Unbinder {
  private HotInviteAdapter.HotInviteHolder target;

  @UiThread
  public HotInviteAdapter$HotInviteHolder_ViewBinding(HotInviteAdapter.HotInviteHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or if the view is of another class, and
    // the error names the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_invite_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_invite_name, "field 'name'", TextView.class);
    target.item_invite_isbind = Utils.findRequiredViewAsType(source, R.id.item_invite_isbind, "field 'item_invite_isbind'", TextView.class);
    target.isbind_bg = Utils.findRequiredViewAsType(source, R.id.item_invite_isbind_bg, "field 'isbind_bg'", RelativeLayout.class);
    target.allGold = Utils.findRequiredViewAsType(source, R.id.hot_invite_allgold, "field 'allGold'", TextView.class);
    target.yestarydayGold = Utils.findRequiredViewAsType(source, R.id.item_hot_invite_yesgold, "field 'yestarydayGold'", TextView.class);
    target.no_contributions = Utils.findRequiredViewAsType(source, R.id.item_no_contributions, "field 'no_contributions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotInviteAdapter.HotInviteHolder target = this.target;
    // target doubles as the bound-state flag: it is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.item_invite_isbind = null;
    target.isbind_bg = null;
    target.allGold = null;
    target.yestarydayGold = null;
    target.no_contributions = null;
  }
}
