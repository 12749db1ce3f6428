package com.SelsaNor.Wala.callback.mentor;

import com.SelsaNor.Wala.bean.MentorRelation;

import java.util.List;

public interface MentorRewardListCallback {
    void onMentorRewardListResult(boolean isMentorCenterFull, String bindMaster,int rewardChance, int rewardTotal, List<MentorRelation> mentorRelationList);

    /**
     * Failure carries no code or message, so implementers cannot tell the causes apart.
     */
    void onMentorRewardListFailer();
}
