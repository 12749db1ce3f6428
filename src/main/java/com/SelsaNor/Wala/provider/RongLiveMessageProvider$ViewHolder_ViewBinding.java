/*
 * Connects the four view fields of the live message ViewHolder to views found by id inside a
 * source view, and clears them again. The constructor does all lookups at once, and unbind may be
 * called only once.
 */
package com.SelsaNor.Wala.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RongLiveMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  private RongLiveMessageProvider.ViewHolder target;

  @UiThread
  public RongLiveMessageProvider$ViewHolder_ViewBinding(RongLiveMessageProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RongLiveMessageProvider.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.nameTv = null;
    target.sloganTv = null;
  }
}
