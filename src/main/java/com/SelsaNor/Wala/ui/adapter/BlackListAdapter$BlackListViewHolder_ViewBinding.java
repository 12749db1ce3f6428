/*
 * Connects a blacklist row's views to the fields of BlackListAdapter.BlackListViewHolder and later
 * releases them. The constructor looks up each view by id under the given source view and stores
 * it in the holder. unbind clears the holder reference and then every bound field, so the holder
 * stops keeping the row's views.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class BlackListAdapter$BlackListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null once unbind runs, and that is how a repeated
   * unbind is detected.
   */
  private BlackListAdapter.BlackListViewHolder target;

  @UiThread
  public BlackListAdapter$BlackListViewHolder_ViewBinding(
      BlackListAdapter.BlackListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name labels that error.
    target.blacklistItemAvatar = Utils.findRequiredViewAsType(source, R.id.blacklist_item_avatar, "field 'blacklistItemAvatar'", CircleImageView.class);
    target.blacklistItemName = Utils.findRequiredViewAsType(source, R.id.blacklist_item_name, "field 'blacklistItemName'", TextView.class);
    target.blacklistItemGender = Utils.findRequiredViewAsType(source, R.id.blacklist_item_gender, "field 'blacklistItemGender'", AppCompatImageView.class);
    target.blacklistItemAge = Utils.findRequiredViewAsType(source, R.id.blacklist_item_age, "field 'blacklistItemAge'", TextView.class);
    target.blacklistItemSignature = Utils.findRequiredViewAsType(source, R.id.blacklist_item_signature, "field 'blacklistItemSignature'", TextView.class);
    target.user_age_gender_layout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'user_age_gender_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAdapter.BlackListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklistItemAvatar = null;
    target.blacklistItemName = null;
    target.blacklistItemGender = null;
    target.blacklistItemAge = null;
    target.blacklistItemSignature = null;
    target.user_age_gender_layout = null;
  }
}
