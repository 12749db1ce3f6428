/*
 * Assigns each of ProfileActivity's view fields by looking up its resource id in a view hierarchy,
 * and clears them all again on unbind. The one-argument constructor searches the activity window's
 * decor view, so the activity's layout must already be set when it runs.
 * Utils.findRequiredViewAsType fails with an exception if a view is absent or of another type, and
 * the quoted field name is used in that error message. unbind works once per binding; a second
 * call throws.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ProfileActivity target;

    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // Uses the decor view as the search root, so every id below must be in the layout the
        // activity has already set.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // Ids and field names differ, as here with rel_title_bar and relTitle, so any rename must
        // keep both the id and the class passed in step with the layout.
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title_bar, "field 'relTitle'", ConstraintLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleText'", AppCompatTextView.class);
        target.ivBackImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBackImg'", AppCompatImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'ivRight'", AppCompatTextView.class);

        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head_profile, "field 'iv_head'", RoundedImageView.class);
        // profileItem and et_username are bound as editable text fields; tv_info_num,
        // et_nick_name_num, editBirthday and edSexProfile are plain text views despite some of
        // their names.
        target.profileItem = Utils.findRequiredViewAsType(source, R.id.profile_item, "field 'profileItem'", AppCompatEditText.class);
        target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", AppCompatTextView.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
        target.et_nick_name_num = Utils.findRequiredViewAsType(source, R.id.et_nick_name_profile, "field 'et_nick_name_num'", AppCompatTextView.class);
        target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
        target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", AppCompatTextView.class);
        target.edSexProfile = Utils.findRequiredViewAsType(source, R.id.et_sex_profile, "field 'edSexProfile'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first so its fields can still be cleared after the
        // binding drops its own reference.
        ProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing the fields makes any later unbind call throw.
        this.target = null;

        target.relTitle = null;
        target.titleText = null;
        target.ivBackImg = null;
        target.ivRight = null;
        target.iv_head = null;
        target.profileItem = null;
        target.tv_info_num = null;
        target.et_username = null;
        target.et_nick_name_num = null;
        target.rvGallery = null;
        target.editBirthday = null;
        target.edSexProfile = null;
    }
}
