package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.mentor.MentorCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardListCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardRuleCallback;

public interface MentorModel {

    
    void getApprenticeData(MentorCallback mentorCallback);


    void getMasterData(MentorCallback mentorCallback);
    
    /**
     * dateMonth is a String, so the caller formats the month before the call.
     */
    void getMentorRewardList(String userId,MentorRewardListCallback mentorRewardListCallback);
    
    void getMentorRewardRule(MentorRewardRuleCallback mentorRewardRuleCallback);
}
