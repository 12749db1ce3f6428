/*
 * Callbacks for a room's lifecycle: Rong and Zego join results with error codes, member count and
 * list updates, and Rong room exit.
 */
package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.ChatRoomUser;

import java.util.List;

public interface FMRoomListener {

    void jionRongRoomSuccess();

    void jionRongRoomFail(int code);

    void jionZegoRoomSuccess();

    void jionZegoRoomFail(int code);

    void updateRoomCountMember(int num);

    void updateRoomMember(List<ChatRoomUser> members);

    void updateRoomMember();

    void exitRongRoomSuccess();

}
