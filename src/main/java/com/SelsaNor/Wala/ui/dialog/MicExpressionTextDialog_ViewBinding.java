/*
 * Finds the bottom sheet's emoji board, title bar, tip text and two buttons by id and stores them
 * in its fields. It throws if one is missing or has another type. unbind() sets them back to null
 * and can succeed only once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.MicEmojiBoard;

public class MicExpressionTextDialog_ViewBinding implements Unbinder {
    private MicExpressionTextDialog target;

    @UiThread
    public MicExpressionTextDialog_ViewBinding(MicExpressionTextDialog target) {
        // Given only the dialog, the lookup root is the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicExpressionTextDialog_ViewBinding(MicExpressionTextDialog target, View source) {
        this.target = target;

        // ButterKnife.bind(this, mMenuView) in the dialog's constructor reaches this constructor
        // with the inflated sheet layout as source.
        target.micEmojiBoard = Utils.findRequiredViewAsType(source, R.id.mic_emoji_board, "field 'micEmojiBoard'", MicEmojiBoard.class);
        target.rltitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rltitle'", RelativeLayout.class);
        target.tvmicTip = Utils.findRequiredViewAsType(source, R.id.tv_mic_tip, "field 'tvmicTip'", AppCompatTextView.class);
        target.btnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'btnUp'", AppCompatTextView.class);
        target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MicExpressionTextDialog target = this.target;
        // A second unbind throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.micEmojiBoard = null;
        target.rltitle = null;
        target.tvmicTip = null;
        target.btnUp = null;
        target.btnJoin = null;
    }
}
