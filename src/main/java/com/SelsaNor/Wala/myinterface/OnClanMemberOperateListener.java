/*
 * Actions on a clan member: open, kick out, promote or demote. The last three also pass the row
 * position.
 */
package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.ClanMember;

public interface OnClanMemberOperateListener {
    void onClickMember(ClanMember member);
    void onKickOutMember(int position, ClanMember member, boolean isRequestJoin);
    void onPromoteMember(int position, ClanMember member);
    void onDemotionMember(int position, ClanMember member);
}
