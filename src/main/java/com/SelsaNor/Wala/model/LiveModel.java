/*
 * Lists share targets, then sends a share to user ids in one String, with no callback.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.live.LiveShareCallback;

public interface LiveModel {


    void shareList(LiveShareCallback shareListCallBack );



    void sendShare(String clanId,String userIds,String txtMsg,String source);

}
