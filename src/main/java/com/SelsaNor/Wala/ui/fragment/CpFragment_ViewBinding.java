/*
 * Connects CpFragment to its inflated layout. The constructor finds each view by id in the source
 * view, checks it against the expected class, and writes it into the fragment's package-visible
 * fields: six frame images, six avatars, six name labels, three scores, a tips label and two
 * lists. unbind() clears the same fields and the stored fragment reference. It must be called
 * after construction and only once.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CpFragment_ViewBinding implements Unbinder {
  private CpFragment target;

  public CpFragment_ViewBinding(CpFragment target, View source) {
    this.target = target;

    // The six frame image views; CpFragment loads the cp1, cp2 and cp3 images into them, one pair
    // per header slot.
    target.hewad_web_left_1 = Utils.findRequiredViewAsType(source, R.id.hewad_web_left_1, "field 'hewad_web_left_1'", SimpleDraweeView.class);
    target.hewad_web_right_1 = Utils.findRequiredViewAsType(source, R.id.hewad_web_right_1, "field 'hewad_web_right_1'", SimpleDraweeView.class);
    target.hewad_web_left_2 = Utils.findRequiredViewAsType(source, R.id.hewad_web_left_2, "field 'hewad_web_left_2'", SimpleDraweeView.class);
    target.hewad_web_right_2 = Utils.findRequiredViewAsType(source, R.id.hewad_web_right_2, "field 'hewad_web_right_2'", SimpleDraweeView.class);
    target.hewad_web_left_3 = Utils.findRequiredViewAsType(source, R.id.hewad_web_left_3, "field 'hewad_web_left_3'", SimpleDraweeView.class);
    target.hewad_web_right_3 = Utils.findRequiredViewAsType(source, R.id.hewad_web_right_3, "field 'hewad_web_right_3'", SimpleDraweeView.class);
    // Avatar views; CpFragment sets click listeners on these, so a missing id here fails before
    // setListener can use them.
    target.head_left_1 = Utils.findRequiredViewAsType(source, R.id.head_left_1, "field 'head_left_1'", CircleImageView.class);
    target.head_left_2 = Utils.findRequiredViewAsType(source, R.id.head_left_2, "field 'head_left_2'", CircleImageView.class);
    target.head_left_3 = Utils.findRequiredViewAsType(source, R.id.head_left_3, "field 'head_left_3'", CircleImageView.class);
    target.head_right_1 = Utils.findRequiredViewAsType(source, R.id.head_right_1, "field 'head_right_1'", CircleImageView.class);
    target.head_right_2 = Utils.findRequiredViewAsType(source, R.id.head_right_2, "field 'head_right_2'", CircleImageView.class);
    target.head_right_3 = Utils.findRequiredViewAsType(source, R.id.head_right_3, "field 'head_right_3'", CircleImageView.class);
    // Name labels for the left (user1) and right (user2) member of each of the three header pairs.
    target.name_left_1 = Utils.findRequiredViewAsType(source, R.id.name_left_1, "field 'name_left_1'", AppCompatTextView.class);
    target.name_left_2 = Utils.findRequiredViewAsType(source, R.id.name_left_2, "field 'name_left_2'", AppCompatTextView.class);
    target.name_left_3 = Utils.findRequiredViewAsType(source, R.id.name_left_3, "field 'name_left_3'", AppCompatTextView.class);
    target.name_right_1 = Utils.findRequiredViewAsType(source, R.id.name_right_1, "field 'name_right_1'", AppCompatTextView.class);
    target.name_right_2 = Utils.findRequiredViewAsType(source, R.id.name_right_2, "field 'name_right_2'", AppCompatTextView.class);
    target.name_right_3 = Utils.findRequiredViewAsType(source, R.id.name_right_3, "field 'name_right_3'", AppCompatTextView.class);
    // One score label per header pair, filled from that entry's score.
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", AppCompatTextView.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", AppCompatTextView.class);
    target.score_3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score_3'", AppCompatTextView.class);
    // tv_tips and rcv are shown or hidden together by CpFragment depending on how many pairs
    // arrived.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // The field name and the id differ here: recyclerView is bound to swipe_target and is the list
    // that receives entries from the fourth onward; it is a separate view from rcv.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CpFragment target = this.target;
    // Calling unbind() a second time fails here, because the stored target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 24 bound fields so the fragment keeps no references to the views.
    target.hewad_web_left_1 = null;
    target.hewad_web_right_1 = null;
    target.hewad_web_left_2 = null;
    target.hewad_web_right_2 = null;
    target.hewad_web_left_3 = null;
    target.hewad_web_right_3 = null;
    target.head_left_1 = null;
    target.head_left_2 = null;
    target.head_left_3 = null;
    target.head_right_1 = null;
    target.head_right_2 = null;
    target.head_right_3 = null;
    target.name_left_1 = null;
    target.name_left_2 = null;
    target.name_left_3 = null;
    target.name_right_1 = null;
    target.name_right_2 = null;
    target.name_right_3 = null;
    target.score_1 = null;
    target.score_2 = null;
    target.score_3 = null;
    target.tv_tips = null;
    target.rcv = null;
    target.recyclerView = null;
  }
}
