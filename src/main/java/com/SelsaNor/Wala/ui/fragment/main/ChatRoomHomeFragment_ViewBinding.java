/*
 * Wires ChatRoomHomeFragment's view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id
 * is missing or the view has a different type, naming the field in the message.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.FreeView;
import com.booking.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatRoomHomeFragment_ViewBinding implements Unbinder {
  private ChatRoomHomeFragment target;

  /**
   * Every field is assigned here in one pass, so the fragment's views are all set as soon as this
   * constructor returns.
   */
  public ChatRoomHomeFragment_ViewBinding(ChatRoomHomeFragment target, View source) {
    this.target = target;

    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.createClanBtn = Utils.findRequiredViewAsType(source, R.id.create_clan_btn, "field 'createClanBtn'", AppCompatImageView.class);
    target.clanRunLayout = Utils.findRequiredViewAsType(source, R.id.clan_run_layout, "field 'clanRunLayout'", FreeView.class);
    target.clanImg = Utils.findRequiredViewAsType(source, R.id.clan_img, "field 'clanImg'", CircleImageView.class);
    target.chat_bg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'chat_bg'", SimpleDraweeView.class);
    target.firstChargeImg = Utils.findRequiredViewAsType(source, R.id.first_charge_img, "field 'firstChargeImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ChatRoomHomeFragment target = this.target;
    // Clearing target before nulling the fields means a second unbind call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.createClanBtn = null;
    target.clanRunLayout = null;
    target.clanImg = null;
    target.chat_bg = null;
    target.firstChargeImg = null;
  }
}
