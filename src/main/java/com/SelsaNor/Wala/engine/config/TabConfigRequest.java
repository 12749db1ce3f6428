/*
 * Only declares a callback: success carries a RecClanBean and a hot-room flag, and failure carries
 * nothing.
 */
package com.SelsaNor.Wala.engine.config;

import com.SelsaNor.Wala.bean.TabBean;

public class TabConfigRequest {

    public interface CallBack {
        void onSucess(TabBean.DataBean.RecClanBean countBean, boolean isHotRoom);

        void onFail();
    }
}
