/*
 * Delivers sign-in and level figures in one call, and level-rule multipliers as floats.
 */
package com.SelsaNor.Wala.callback;

public interface UserLevelResultCallback {
    /**
     * The three exp totals are long, while the other counts are int.
     */
    void onSuccess(int signinExp, int signinGold, int level, int expToNextLevel, boolean isSignin, String reservedText, long totalExp, long upgradeExp,long currLevelExp);

    void onLevelRule(float giftExpMultiple, float vehicleExpMultiple, float chatroomMsgExpMultiple);

}
