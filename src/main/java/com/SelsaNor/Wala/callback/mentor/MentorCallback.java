/*
 * One success method passes a HotMaster list and the other a HotApprentice list; the failure
 * method takes no arguments.
 */
package com.SelsaNor.Wala.callback.mentor;

import com.SelsaNor.Wala.bean.HotApprentice;
import com.SelsaNor.Wala.bean.HotMaster;

import java.util.List;

public interface MentorCallback {
    void onMasterSuccess(List<HotMaster> hotMasters);

    void onApprenticeSuccess(List<HotApprentice> hotApprentices);

    void onMentorFailer();
}
