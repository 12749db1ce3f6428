/*
 * Connects nine view fields of an EditClanInfoActivity to views in its layout and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * form looks up each view by ID and casts it. Every lookup is required, so a missing ID or a wrong
 * view type fails during binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class EditClanInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private EditClanInfoActivity target;

    public EditClanInfoActivity_ViewBinding(EditClanInfoActivity target) {
        // The layout must already be inflated into the window, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public EditClanInfoActivity_ViewBinding(EditClanInfoActivity target, View source) {
        this.target = target;
        // The quoted description names the field in the exception thrown when this ID is missing
        // or the view type does not match.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
        target.clanAvatarImgView = Utils.findRequiredViewAsType(source, R.id.clan_avater, "field 'clanAvatarImgView'", AppCompatImageView.class);
        target.countryTextView = Utils.findRequiredViewAsType(source, R.id.country_text, "field 'countryTextView'", AppCompatTextView.class);
        target.clanNameEditText = Utils.findRequiredViewAsType(source, R.id.clan_name_input, "field 'clanNameEditText'", TextInputEditText.class);
        target.clearNameEditTextBtn = Utils.findRequiredViewAsType(source, R.id.clear_input_name_btn, "field 'clearNameEditTextBtn'", AppCompatImageButton.class);
        target.clanDescEditText = Utils.findRequiredViewAsType(source, R.id.clan_desc_input, "field 'clanDescEditText'", TextInputEditText.class);
        target.clearDescEditTextBtn = Utils.findRequiredViewAsType(source, R.id.clear_input_desc_btn, "field 'clearDescEditTextBtn'", AppCompatImageButton.class);
        target.svaeBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'svaeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        EditClanInfoActivity target = this.target;
        // Unbinding twice throws rather than clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the activity.
        this.target = null;
        target.iv_back = null;
        target.tv_title = null;
        target.clanAvatarImgView = null;
        target.countryTextView = null;
        target.clanNameEditText = null;
        target.clearNameEditTextBtn = null;
        target.clanDescEditText = null;
        target.clearDescEditTextBtn = null;
        target.svaeBtn = null;
    }
}
