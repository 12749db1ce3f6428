/*
 * Fetches master, apprentice and mentor reward data through a MentorModellmpl, handing each
 * callback through unchanged.
 */
package com.SelsaNor.Wala.controller;

import com.SelsaNor.Wala.callback.mentor.MentorCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardListCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardRuleCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.MentorModel;
import com.SelsaNor.Wala.model.impl.MentorModellmpl;

/**
 * description: 徒弟和师傅的获取数据
 */
public class MentorController {

    private MentorModel mentorModel;

    public MentorController() {

        mentorModel = new MentorModellmpl();
    }

    public void getMasterData(MentorCallback callback) {
        mentorModel.getMasterData(callback);
    }

    public void getApprenticeData(MentorCallback callback) {
        mentorModel.getApprenticeData(callback);
    }

    public void getMentorRewardList(MentorRewardListCallback callback) {
        // Needs the current user's id in InfoDetail._id; while it is null nothing is requested and
        // the callback is never called.
        if (InfoDetail._id != null) {
            mentorModel.getMentorRewardList(InfoDetail._id, callback);
        }
    }

    public void getMentorRewardRule(MentorRewardRuleCallback callback) {
        mentorModel.getMentorRewardRule(callback);
    }

}
