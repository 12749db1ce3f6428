/*
 * Attaches the contact name text and invite button of a ContactFrAdapter.ContactHolder to the
 * widgets of one inflated contact row. unbind nulls both fields and throws if it is called a
 * second time on the same binding.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ContactFrAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactFrAdapter.ContactHolder target;

  @UiThread
  public ContactFrAdapter$ContactHolder_ViewBinding(ContactFrAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if contact_name is absent or is not an AppCompatTextView.
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", AppCompatTextView.class);
    target.inviteContactBtn = Utils.findRequiredViewAsType(source, R.id.invite_contact_btn, "field 'inviteContactBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFrAdapter.ContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the guard above.
    this.target = null;

    target.contactName = null;
    target.inviteContactBtn = null;
  }
}
