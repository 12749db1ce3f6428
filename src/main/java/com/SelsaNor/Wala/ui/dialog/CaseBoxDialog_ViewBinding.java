/*
 * Connects the fields of CaseBoxDialog to the views of its layout, and clears them again in
 * unbind. Each field is looked up by its id under the given root view and cast to the field's
 * type. A missing view or a wrong type fails the lookup and names the field in the message.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CaseBoxDialog_ViewBinding implements Unbinder {
  private CaseBoxDialog target;

  @UiThread
  public CaseBoxDialog_ViewBinding(CaseBoxDialog target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseBoxDialog_ViewBinding(CaseBoxDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so the layout must keep all six ids.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.caseIv = Utils.findRequiredViewAsType(source, R.id.caseIv, "field 'caseIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", AppCompatTextView.class);
    target.imgWebp = Utils.findRequiredViewAsType(source, R.id.imgWebp, "field 'imgWebp'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CaseBoxDialog target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds references to its views after
    // unbinding.
    target.bgIv = null;
    target.image = null;
    target.caseIv = null;
    target.contentTv = null;
    target.button = null;
    target.imgWebp = null;
  }
}
