/*
 * The result passes a master flag, a type string, an int level, an int relation count and a
 * MentorRelation list; failure passes nothing.
 */
package com.SelsaNor.Wala.callback.mentor;

import com.SelsaNor.Wala.bean.MentorRelation;

import java.util.List;

public interface MentorRewardListCallback {
    void onMentorRewardListResult(boolean isMaster, String type,int userLevel, int relationCount, List<MentorRelation> mentorRelationList);

    void onMentorRewardListFailer();
}
