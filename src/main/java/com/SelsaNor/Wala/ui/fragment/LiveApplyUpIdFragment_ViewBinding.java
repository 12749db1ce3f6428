/*
 * Butter Knife binder that assigns the fragment's instruction text, input field and Complete
 * button from the layout, and nulls all three in unbind.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class LiveApplyUpIdFragment_ViewBinding implements Unbinder {
  private LiveApplyUpIdFragment target;

  public LiveApplyUpIdFragment_ViewBinding(LiveApplyUpIdFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.tvWhatsApp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tvWhatsApp'", AppCompatTextView.class);
    target.inputWhats = Utils.findRequiredViewAsType(source, R.id.input_whatsapp, "field 'inputWhats'", EditText.class);
    target.tvComple = Utils.findRequiredViewAsType(source, R.id.tv_comple, "field 'tvComple'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LiveApplyUpIdFragment target = this.target;
    // Reached on a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhatsApp = null;
    target.inputWhats = null;
    target.tvComple = null;
  }
}
