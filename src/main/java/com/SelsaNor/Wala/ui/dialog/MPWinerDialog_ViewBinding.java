/*
 * Finds the win dialog's five views by id, under the window's decor view or a given root, and
 * stores them in the dialog's fields. It fails at once if a view is missing or has the wrong type.
 * unbind() clears those fields and can succeed only once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.live.pk.PkWinFallsView;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class MPWinerDialog_ViewBinding implements Unbinder {
    private MPWinerDialog target;

    @UiThread
    public MPWinerDialog_ViewBinding(MPWinerDialog target) {
        // Given only the dialog, the lookup root is the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MPWinerDialog_ViewBinding(MPWinerDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", RoundedImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", AppCompatTextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", AppCompatTextView.class);
        target.iv_guang = Utils.findRequiredViewAsType(source, R.id.iv_guang, "field 'iv_guang'", AppCompatImageView.class);
        target.falls = Utils.findRequiredViewAsType(source, R.id.falls, "field 'falls'", PkWinFallsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MPWinerDialog target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAvatarImg = null;
        target.userNameTv = null;
        target.amountTv = null;
        target.iv_guang = null;
        target.falls = null;
    }
}
