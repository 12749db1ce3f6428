/*
 * Binds AddFriendsActivity's view fields from a view tree and routes clicks on the ID, contact,
 * Facebook, share and back views to its onViewClicked through debounced listeners. The constructor
 * must run before the activity uses those fields. unbind nulls the fields and detaches the
 * listeners, and it can succeed only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class AddFriendsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private AddFriendsActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View afMyIdView;

  private View afContactView;

  private View afFacebookView;

  private View afShareView;

  private View ivLeftImgView;

  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    // Uses the activity's whole decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
    // another type, so a layout without any of these views fails at binding time rather than
    // later.
    target.afEditId = Utils.findRequiredViewAsType(source, R.id.af_editId, "field 'afEditId'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.af_myId, "field 'afMyId' and method 'onViewClicked'");
    target.afMyId = Utils.castView(view, R.id.af_myId, "field 'afMyId'", AppCompatTextView.class);
    afMyIdView = view;
    // A debounced listener drops clicks that follow another debounced click before the main thread
    // re-enables them, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.af_contact, "field 'afContact' and method 'onViewClicked'");
    target.afContact = Utils.castView(view, R.id.af_contact, "field 'afContact'", AppCompatTextView.class);
    afContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.af_facebook, "field 'afFacebook' and method 'onViewClicked'");
    target.afFacebook = Utils.castView(view, R.id.af_facebook, "field 'afFacebook'", AppCompatTextView.class);
    afFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.af_share, "field 'afShare' and method 'onViewClicked'");
    target.afShare = Utils.castView(view, R.id.af_share, "field 'afShare'", AppCompatTextView.class);
    afShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", AppCompatImageView.class);
    target.ll_no_content = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'll_no_content'", LinearLayout.class);
    // The back arrow has a click handler but no field in the activity, so only its view reference
    // is stored here.
    view = Utils.findRequiredView(source, R.id.iv_left_img, "method 'onViewClicked'");
    ivLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsActivity target = this.target;
    // target is cleared before anything else, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.afEditId = null;
    target.afMyId = null;
    target.afContact = null;
    target.afFacebook = null;
    target.afShare = null;
    target.tvCancle = null;
    target.ll_no_content = null;

    // Removing the listeners stops these views from holding references back to the activity.
    afMyIdView.setOnClickListener(null);
    afMyIdView = null;
    afContactView.setOnClickListener(null);
    afContactView = null;
    afFacebookView.setOnClickListener(null);
    afFacebookView = null;
    afShareView.setOnClickListener(null);
    afShareView = null;
    ivLeftImgView.setOnClickListener(null);
    ivLeftImgView = null;
  }
}
