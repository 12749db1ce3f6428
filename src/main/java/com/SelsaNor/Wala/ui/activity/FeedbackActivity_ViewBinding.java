/*
 * Binds the feedback screen's views onto fields of a FeedbackActivity and releases them again. The
 * constructor looks up each view by resource id under a source view and stores it in the matching
 * field. unbind drops the back-reference first and then nulls each of those fields, so it may be
 * called only once per binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

/**
 * 意见反馈
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'et_feedback'", EditText.class);
    target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_feed_back, "field 'btn_feedback'", Button.class);

    target.sou = Utils.findRequiredViewAsType(source, R.id.bt_sousuo, "field 'sou'", Button.class);

    target.ed_sou = Utils.findRequiredViewAsType(source, R.id.ed_sousuo, "field 'ed_sou'", EditText.class);

    target.user_service = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'user_service'", TextView.class);

  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_feedback = null;
    target.btn_feedback = null;

    target.sou = null;

    target.ed_sou = null;

    target.user_service = null;

  }
}
