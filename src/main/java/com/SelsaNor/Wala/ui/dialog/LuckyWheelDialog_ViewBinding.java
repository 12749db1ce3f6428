/*
 * Fills LuckyWheelDialog's view fields by looking up each required id in a source view and casting
 * it to the field's type, and nulls them again in unbind.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.wheelsurf.WheelSurfView;

public class LuckyWheelDialog_ViewBinding implements Unbinder {
    private LuckyWheelDialog target;

    public LuckyWheelDialog_ViewBinding(LuckyWheelDialog target) {
        // Without an explicit source, the dialog's window decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LuckyWheelDialog_ViewBinding(LuckyWheelDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
        // field name appears in that error.
        target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheel_surf_view, "field 'wheelSurfView'", WheelSurfView.class);
        target.wheelLuckyBorder = Utils.findRequiredViewAsType(source, R.id.wheel_lucky_border, "field 'wheelLuckyBorder'", AppCompatImageView.class);
        target.luckyWheelGold = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_gold, "field 'luckyWheelGold'", AppCompatTextView.class);
        target.wheelRuleBtn = Utils.findRequiredViewAsType(source, R.id.wheel_rule_btn, "field 'wheelRuleBtn'", AppCompatImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        LuckyWheelDialog target = this.target;
        // unbind may run only once; a second call throws because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelSurfView = null;
        target.wheelLuckyBorder = null;
        target.luckyWheelGold = null;
        target.wheelRuleBtn = null;
        target.webView = null;
    }
}
