/*
 * Binds views of AlterUserPasActivity's layout to its fields through ButterKnife. It also wires
 * two of them, the back image and the bind button, to the activity's onClick through debounced
 * listeners. Every lookup is required, so binding fails when an id is missing from the inflated
 * layout. unbind reverses the binding by nulling the fields and detaching the two listeners, and
 * it can succeed only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class AlterUserPasActivity_ViewBinding implements Unbinder {
  private AlterUserPasActivity target;

  /**
   * Kept only so unbind can detach the back image's click listener; views bound without a listener
   * need no such field.
   */
  private View view7f070146;

  private View view7f0700e9;

  public AlterUserPasActivity_ViewBinding(AlterUserPasActivity target) {
    // Without an explicit source view, lookups start from the window's decor view, so the
    // activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public AlterUserPasActivity_ViewBinding(final AlterUserPasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout lacking any of these views fails
    // here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_left_img, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    view7f070146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.accountAlterGetCode = Utils.findRequiredViewAsType(source, R.id.account_alter_get_code, "field 'accountAlterGetCode'", AppCompatTextView.class);
    target.accountAlterMesText = Utils.findRequiredViewAsType(source, R.id.account_alter_mes_text, "field 'accountAlterMesText'", EditText.class);
    target.accountAlterPasSrc = Utils.findRequiredViewAsType(source, R.id.account_alter_pas_src, "field 'accountAlterPasSrc'", ImageView.class);
    target.accountAlterPasText = Utils.findRequiredViewAsType(source, R.id.account_alter_pas_text, "field 'accountAlterPasText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_alter_bind, "field 'accountAlterBind' and method 'onClick'");
    target.accountAlterBind = Utils.castView(view, R.id.account_alter_bind, "field 'accountAlterBind'", AppCompatTextView.class);
    view7f0700e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", AppCompatTextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AlterUserPasActivity target = this.target;
    // Clearing target before the field loop makes a second unbind call throw instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.accountAlterGetCode = null;
    target.accountAlterMesText = null;
    target.accountAlterPasSrc = null;
    target.accountAlterPasText = null;
    target.accountAlterBind = null;
    target.tvRelation = null;
    target.edPhone = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    view7f070146.setOnClickListener(null);
    view7f070146 = null;
    view7f0700e9.setOnClickListener(null);
    view7f0700e9 = null;
  }
}
