package com.SelsaNor.Wala.callback;

public interface UserLevelResultCallback {
    /**
     * Nine positional parameters, several of the same type; argument order must match exactly.
     */
    void onSuccess(int code, int desc, int level_exp, int personExpProgress, boolean type, String personnickname, long endTime, long currenttime,long personUseId);

    void onLevelRule(float score, float report_penalty, float randomInt);

}
