/*
 * Returns clan invite info data on success, or just a message on failure.
 */
package com.SelsaNor.Wala.callback.common;

import com.SelsaNor.Wala.bean.ClanInviteInfoData;

/**
 * 分享回调
 */
public interface InviteInfoCallBack {
    void onGetInviteInfoSuccess(ClanInviteInfoData inviteInfoData);

    void onGetInviteInfoFailed(String msg);
}
