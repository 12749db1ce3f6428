/*
 * Fills the fourteen view fields of a fans-group chat row from its inflated layout and later sets
 * all of them back to null. The holder constructor builds this binding, and the adapter reads the
 * fields during binding. unbind drops both the target reference and every view reference. After
 * that, the holder's fields are null until a new binding is made.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatListAdapter$FansLayoutHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.FansLayoutHolder target;

  @UiThread
  public ChatListAdapter$FansLayoutHolder_ViewBinding(ChatListAdapter.FansLayoutHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type. The fans layout
    // must hold all fourteen views, including the webp headwear view bound under the id
    // msg_avatar_webp.
    target.msg_avatar_web = Utils.findRequiredViewAsType(source, R.id.msg_avatar_webp, "field 'msg_avatar_web'", SimpleDraweeView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'contentTv'", AppCompatTextView.class);
    // The avatar is a CircleImageView. The adapter attaches both its click listener and its
    // long-press listener to this view.
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'userAvatarImg'", CircleImageView.class);
    target.wealthLevelLayout = Utils.findRequiredViewAsType(source, R.id.wealth_level_layout, "field 'wealthLevelLayout'", LinearLayout.class);
    target.wealthLevelImg = Utils.findRequiredViewAsType(source, R.id.wealth_level_img, "field 'wealthLevelImg'", AppCompatImageView.class);
    target.wealthLevelTv = Utils.findRequiredViewAsType(source, R.id.wealth_level_text, "field 'wealthLevelTv'", AppCompatTextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", AppCompatImageView.class);
    target.liver = Utils.findRequiredViewAsType(source, R.id.liver, "field 'liver'", AppCompatTextView.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", AppCompatTextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    target.liveLinMedal = Utils.findRequiredViewAsType(source, R.id.live_lin_medal, "field 'liveLinMedal'", LinearLayout.class);
    target.liveMedalCir = Utils.findRequiredViewAsType(source, R.id.live_medal_circle, "field 'liveMedalCir'", AppCompatImageView.class);
    target.liveMedalLin = Utils.findRequiredViewAsType(source, R.id.live_medal_lin, "field 'liveMedalLin'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.FansLayoutHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw. It can never silently null the
    // fields of a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, any code that still reads a holder field gets null. Callers must not bind
    // data to the holder after unbinding it.
    target.msg_avatar_web = null;
    target.userNameTv = null;
    target.contentTv = null;
    target.userAvatarImg = null;
    target.wealthLevelLayout = null;
    target.wealthLevelImg = null;
    target.wealthLevelTv = null;
    target.medal = null;
    target.liver = null;
    target.manager = null;
    target.tvBtn = null;
    target.liveLinMedal = null;
    target.liveMedalCir = null;
    target.liveMedalLin = null;
  }
}
