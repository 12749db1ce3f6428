package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.mentor.MentorCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardListCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardRuleCallback;

public interface MentorModel {

    
    void getApprenticeData(MentorCallback mentorCallback);


    void getMasterData(MentorCallback mentorCallback);
    
    /**
     * userId is sent as user_id; the controller passes the signed-in user's id.
     */
    void getMentorRewardList(String userId,MentorRewardListCallback mentorRewardListCallback);
    
    void getMentorRewardRule(MentorRewardRuleCallback mentorRewardRuleCallback);
}
