/*
 * Assigns ten views, among them a progress bar and a countdown text, to fields of
 * SlotMachinePowerFragment by resource-id lookups under one root view, and clears them on unbind.
 * The constructor needs every id to be present in source, and unbind succeeds only once per
 * instance.
 */
package com.EvlaLio.FaMy.ui.fragment.tiger;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.tiger.SlotMachine;
import com.opensource.svgaplayer.SVGAImageView;

public final class SlotMachinePowerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound. unbind nulls this, and a later unbind treats that null as
   * an error.
   */
  private SlotMachinePowerFragment target;

  /**
   * Every lookup is required, so a layout missing any of these ids makes this constructor throw.
   */
  public SlotMachinePowerFragment_ViewBinding(SlotMachinePowerFragment target, View source) {
    this.target = target;

    target.contentBg = Utils.findRequiredViewAsType(source, R.id.content_bg, "field 'contentBg'", AppCompatImageView.class);
    target.slotMachineView = Utils.findRequiredViewAsType(source, R.id.slot_machine, "field 'slotMachineView'", SlotMachine.class);
    target.lightImg = Utils.findRequiredViewAsType(source, R.id.light_img, "field 'lightImg'", AppCompatImageView.class);
    target.doubleTimesImg = Utils.findRequiredViewAsType(source, R.id.double_times_img, "field 'doubleTimesImg'", AppCompatImageView.class);
    target.doubleTimesText = Utils.findRequiredViewAsType(source, R.id.double_times_text, "field 'doubleTimesText'", AppCompatTextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", AppCompatTextView.class);
    // powerProgressBar is checked against android.widget.ProgressBar, so the view with this id may
    // be a ProgressBar or a subclass of it, but no other type.
    target.powerProgressBar = Utils.findRequiredViewAsType(source, R.id.power_progress_bar, "field 'powerProgressBar'", ProgressBar.class);
    target.powerNumText = Utils.findRequiredViewAsType(source, R.id.power_num_text, "field 'powerNumText'", AppCompatTextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", AppCompatTextView.class);
    target.animImg = Utils.findRequiredViewAsType(source, R.id.anim_img, "field 'animImg'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    SlotMachinePowerFragment target = this.target;
    // A repeated unbind finds target already null here and throws IllegalStateException, so the
    // caller must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's references to the old view tree, and fragment
    // code reading them afterwards gets null.
    target.contentBg = null;
    target.slotMachineView = null;
    target.lightImg = null;
    target.doubleTimesImg = null;
    target.doubleTimesText = null;
    target.resultText = null;
    target.powerProgressBar = null;
    target.powerNumText = null;
    target.countDownText = null;
    target.animImg = null;
  }
}
