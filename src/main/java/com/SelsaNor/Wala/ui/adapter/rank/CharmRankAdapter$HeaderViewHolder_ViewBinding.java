/*
 * Wires the header row's views of the charm rank list to the fields of
 * CharmRankAdapter.HeaderViewHolder, and later clears them. ButterKnife.bind is called from the
 * holder's constructor. It finds this class by the holder's binary name with "_ViewBinding"
 * appended and runs this constructor. The constructor looks up each view by id in the inflated row
 * and stores it in the holder. unbind reverses that by nulling every field, and it works only once
 * per binding.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * ButterKnife finds this class by its name, so renaming it or the holder class means the holder's
 * fields are no longer filled.
 */
public class CharmRankAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. The constructor sets it, and unbind resets it to null and uses that
     * null to detect a second call.
     */
    private CharmRankAdapter.HeaderViewHolder target;

    /**
     * source is the inflated header row. findRequiredViewAsType throws IllegalStateException
     * naming the quoted field when the id is missing or the view has another class. The layout
     * therefore needs all 27 ids, nine for each of the three places, with exactly these view
     * classes.
     */
    public CharmRankAdapter$HeaderViewHolder_ViewBinding(CharmRankAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", CircleImageView.class);
        target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
        target.firstGenderImg = Utils.findRequiredViewAsType(source, R.id.first_gender_img, "field 'firstGenderImg'", AppCompatImageView.class);
        target.firstMedal1 = Utils.findRequiredViewAsType(source, R.id.first_medal1, "field 'firstMedal1'", AppCompatImageView.class);
        // In each place, medal2 is an SVGAImageView because the adapter starts an animation on it
        // for VIP users. The other three medals are plain image views.
        target.firstMedal2 = Utils.findRequiredViewAsType(source, R.id.first_medal2, "field 'firstMedal2'", SVGAImageView.class);
        target.firstMedal3 = Utils.findRequiredViewAsType(source, R.id.first_medal3, "field 'firstMedal3'", AppCompatImageView.class);
        target.firstMedal4 = Utils.findRequiredViewAsType(source, R.id.first_medal4, "field 'firstMedal4'", AppCompatImageView.class);
        target.firstValueText = Utils.findRequiredViewAsType(source, R.id.first_value_text, "field 'firstValueText'", AppCompatTextView.class);
        // The headwear view is a Fresco SimpleDraweeView because the adapter loads it with
        // FrescoUtil. The avatar above is a CircleImageView loaded with GlideUtils.
        target.firstNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.first_nobility_header_img, "field 'firstNobilityHeaderImg'", SimpleDraweeView.class);

        target.secondAvatarImg = Utils.findRequiredViewAsType(source, R.id.second_avatar_img, "field 'secondAvatarImg'", CircleImageView.class);
        target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", AppCompatTextView.class);
        target.secondGenderImg = Utils.findRequiredViewAsType(source, R.id.second_gender_img, "field 'secondGenderImg'", AppCompatImageView.class);
        target.secondMedal1 = Utils.findRequiredViewAsType(source, R.id.second_medal1, "field 'secondMedal1'", AppCompatImageView.class);
        target.secondMedal2 = Utils.findRequiredViewAsType(source, R.id.second_medal2, "field 'secondMedal2'", SVGAImageView.class);
        target.secondMedal3 = Utils.findRequiredViewAsType(source, R.id.second_medal3, "field 'secondMedal3'", AppCompatImageView.class);
        target.secondMedal4 = Utils.findRequiredViewAsType(source, R.id.second_medal4, "field 'secondMedal4'", AppCompatImageView.class);
        target.secondValueText = Utils.findRequiredViewAsType(source, R.id.second_value_text, "field 'secondValueText'", AppCompatTextView.class);
        target.secondNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.second_nobility_header_img, "field 'secondNobilityHeaderImg'", SimpleDraweeView.class);

        target.thirdAvatarImg = Utils.findRequiredViewAsType(source, R.id.third_avatar_img, "field 'thirdAvatarImg'", CircleImageView.class);
        target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.third_name_text, "field 'thirdNameText'", AppCompatTextView.class);
        target.thirdGenderImg = Utils.findRequiredViewAsType(source, R.id.third_gender_img, "field 'thirdGenderImg'", AppCompatImageView.class);
        target.thirdMedal1 = Utils.findRequiredViewAsType(source, R.id.third_medal1, "field 'thirdMedal1'", AppCompatImageView.class);
        target.thirdMedal2 = Utils.findRequiredViewAsType(source, R.id.third_medal2, "field 'thirdMedal2'", SVGAImageView.class);
        target.thirdMedal3 = Utils.findRequiredViewAsType(source, R.id.third_medal3, "field 'thirdMedal3'", AppCompatImageView.class);
        target.thirdMedal4 = Utils.findRequiredViewAsType(source, R.id.third_medal4, "field 'thirdMedal4'", AppCompatImageView.class);
        target.thirdValueText = Utils.findRequiredViewAsType(source, R.id.third_value_text, "field 'thirdValueText'", AppCompatTextView.class);
        target.thirdNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.third_nobility_header_img, "field 'thirdNobilityHeaderImg'", SimpleDraweeView.class);

    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled first, which marks the binding as spent before
        // the fields are cleared.
        CharmRankAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound. No step depends on another.
        target.firstAvatarImg = null;
        target.firstNameText = null;
        target.firstGenderImg = null;
        target.firstMedal1 = null;
        target.firstMedal2 = null;
        target.firstMedal3 = null;
        target.firstMedal4 = null;
        target.firstValueText = null;
        target.firstNobilityHeaderImg = null;
        target.secondAvatarImg = null;
        target.secondNameText = null;
        target.secondGenderImg = null;
        target.secondMedal1 = null;
        target.secondMedal2 = null;
        target.secondMedal3 = null;
        target.secondMedal4 = null;
        target.secondValueText = null;
        target.secondNobilityHeaderImg = null;
        target.thirdAvatarImg = null;
        target.thirdNameText = null;
        target.thirdGenderImg = null;
        target.thirdMedal1 = null;
        target.thirdMedal2 = null;
        target.thirdMedal3 = null;
        target.thirdMedal4 = null;
        target.thirdValueText = null;
        target.thirdNobilityHeaderImg = null;
    }
}
