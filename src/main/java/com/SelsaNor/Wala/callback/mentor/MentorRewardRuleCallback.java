/*
 * Delivers two int reward values in one call, with no failure method.
 */
package com.SelsaNor.Wala.callback.mentor;

public interface MentorRewardRuleCallback {
    void onMentorRewardRule(int masterReward, int apprenticeReward);
}
