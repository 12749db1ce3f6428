/*
 * Connects FriendsFragment's view fields to the views of its layout and releases them again. The
 * constructor looks up each of six ids in the source view and assigns the cast result to the
 * matching field, and unbind nulls those same fields.
 */
package com.SelsaNor.Wala.ui.fragment.main.message;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class FriendsFragment_ViewBinding implements Unbinder {
	private FriendsFragment target;

	public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or has another type, naming the field
		// in the message.
		target.requestNumText = Utils.findRequiredViewAsType(source, R.id.request_num_text, "field 'requestNumText'", AppCompatTextView.class);
		target.newFriendBtn = Utils.findRequiredViewAsType(source, R.id.new_friend_btn, "field 'newFriendBtn'", AppCompatTextView.class);
		target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
		// The swipe_target id is the NestedScrollView that wraps the list.
		target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
		target.noContenntLayout = Utils.findRequiredViewAsType(source, R.id.no_content_layout, "field 'noContenntLayout'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		FriendsFragment target = this.target;
		// A second unbind throws, since the first one already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.requestNumText = null;
		target.newFriendBtn = null;
		target.swipeToLoadLayout = null;
		target.nestedScrollView = null;
		target.noContenntLayout = null;
		target.recyclerView = null;
	}
}
