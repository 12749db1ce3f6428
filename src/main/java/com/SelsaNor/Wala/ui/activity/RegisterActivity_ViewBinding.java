/*
 * Finds the registration screen's views by resource id and stores them in the fields of a
 * RegisterActivity, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any given root, so
 * the layout must be in place before either runs. Each lookup throws, naming the field, if the id
 * is absent or the view is of another type. A binding can be unbound once; a second call throws
 * because the target reference is cleared first.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception raised when the id is missing or
        // the cast fails; binding stops at that view, leaving the fields bound before it set.
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number_sign_up_activity, "field 'et_number'", EditText.class);
        target.et_verification = Utils.findRequiredViewAsType(source, R.id.et_verification_sign_up_activity, "field 'et_verification'", EditText.class);
        target.btn_verification = Utils.findRequiredViewAsType(source, R.id.btn_verification_sign_up_activity, "field 'btn_verification'", AppCompatTextView.class);
        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step_sign_up_activity, "field 'btn_next_step'", AppCompatTextView.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password_sign_up_activity, "field 'et_password'", EditText.class);
        target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_sign_up_activity_again, "field 'et_password_again'", EditText.class);
        // The field receives the RelativeLayout with id rl_area, so its declared type must accept
        // a RelativeLayout.
        target.iv_phone_src = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'iv_phone_src'", RelativeLayout.class);
        target.tv_phone_src = Utils.findRequiredViewAsType(source, R.id.tv_phone_src, "field 'tv_phone_src'", TextView.class);
        target.linhintPhone = Utils.findRequiredViewAsType(source, R.id.lin_hint_phone, "field 'linhintPhone'", LinearLayout.class);
        target.tvphonehint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvphonehint'", AppCompatTextView.class);
        target.linhintcode = Utils.findRequiredViewAsType(source, R.id.lin_hint_code, "field 'linhintcode'", LinearLayout.class);
        target.tvcodeHint = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'tvcodeHint'", AppCompatTextView.class);
        target.linhint = Utils.findRequiredViewAsType(source, R.id.lin_hint, "field 'linhint'", LinearLayout.class);
        target.tvhint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvhint'", AppCompatTextView.class);
        target.linhintOne = Utils.findRequiredViewAsType(source, R.id.lin_hint_one, "field 'linhintOne'", LinearLayout.class);
        target.tvhintone = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvhintone'", AppCompatTextView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", AppCompatImageView.class);
        target.isshowpass = Utils.findRequiredViewAsType(source, R.id.ic_show_pass, "field 'isshowpass'", AppCompatImageView.class);
        target.isshowpassagain = Utils.findRequiredViewAsType(source, R.id.ic_show_pass_again, "field 'isshowpassagain'", AppCompatImageView.class);
        target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
        target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before touching the fields makes any later
        // unbind throw instead of repeating the work.
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be collected even if the activity
        // object stays alive longer.
        target.et_number = null;
        target.et_verification = null;
        target.btn_verification = null;
        target.btn_next_step = null;
        target.et_password = null;
        target.et_password_again = null;
        target.iv_phone_src = null;
        target.tv_phone_src = null;
        target.linhintPhone = null;
        target.tvphonehint = null;
        target.linhintcode = null;
        target.tvcodeHint = null;
        target.linhint = null;
        target.tvhint = null;
        target.linhintOne = null;
        target.tvhintone = null;
        target.clear = null;
        target.isshowpass = null;
        target.isshowpassagain = null;
        target.title_bar_text = null;
        target.iv_left_img = null;
    }
}
