/*
 * Connects the chat screen's layout to its activity by storing views in activity fields, and later
 * releases them. The constructor binds the title-bar controls, a gift animation view, two role
 * icons, a game area with its list and message panel, an image, a progress view and a hint panel
 * with its button. unbind() clears the same fields in the same grouping. Construction must come
 * after the activity's content view exists, and unbind() may be called only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CustomProgress;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * Defaults the search root to the window's decor view, so views anywhere in the window are
     * found, including the shared title bar.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Field names and layout ids differ, for example tv_status reads title_bar_text_small and
     * moreBtn reads iv_head_img, so renaming an id or field means editing its pair here. The field
     * types must also match the layout's classes.
     */
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", AppCompatImageView.class);
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'iv_title'", AppCompatTextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.title_bar_text_small, "field 'tv_status'", AppCompatTextView.class);
        target.moreBtn = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'moreBtn'", AppCompatImageView.class);
        // Every required lookup aborts binding with an exception naming the field if the id is
        // missing or the view has a different type; later fields then stay unbound.
        target.pop_gift = Utils.findRequiredViewAsType(source, R.id.pop_gift, "field 'pop_gift'", SVGAImageView.class);


        target.chatMarter = Utils.findRequiredViewAsType(source, R.id.chat_mastar, "field 'chatMarter'", AppCompatImageView.class);
        target.chatApprentcie = Utils.findRequiredViewAsType(source, R.id.chat_apprentcie, "field 'chatApprentcie'", AppCompatImageView.class);

        target.gameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'gameLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.game_recycler, "field 'recyclerView'", RecyclerView.class);

        target.gameMessageLayout = Utils.findRequiredViewAsType(source, R.id.game_message_layout, "field 'gameMessageLayout'", ConstraintLayout.class);

        // The layout must place RoundedImageView and CustomProgress instances under these ids,
        // because the cast is checked against these exact classes.
        target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);

        target.customProgress = Utils.findRequiredViewAsType(source, R.id.custom_progress, "field 'customProgress'", CustomProgress.class);

        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", LinearLayout.class);
        target.hintViewBtn = Utils.findRequiredViewAsType(source, R.id.hint_view_btn, "field 'hintViewBtn'", AppCompatImageButton.class);

    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A null target means unbind() already ran; throwing reports the repeated call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first makes any later unbind() fail at the null
        // check above.
        this.target = null;

        // Each field set in the constructor is nulled here, so a field added there needs a
        // matching line here or its view stays referenced after unbind.
        target.iv_back = null;
        target.iv_title = null;
        target.tv_status = null;
        target.moreBtn = null;
        target.pop_gift = null;

        target.chatMarter = null;
        target.chatApprentcie = null;

        target.gameLayout = null;
        target.recyclerView = null;

        target.gameMessageLayout = null;

        target.gameImg = null;

        target.customProgress = null;

        target.hintView = null;
        target.hintViewBtn = null;
    }
}
