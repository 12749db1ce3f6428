/*
 * Loading the red list ends either in error_code with error_msg or in one LiveRedListBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveRedListBean;

public interface LiveRedListCallBack {
    void onRedListFail(String error_code, String error_msg);

    void onRedListSuc(LiveRedListBean liveRedBeans);
}
