/*
 * Passes a maximum seconds value and user strings, the same shape as the One and Two interfaces.
 */
package com.SelsaNor.Wala.callback;

public interface CaseProgressCallbackThree {
    void onProgressThree(int maxSeconds);
    void onUserInfo(String userAvatar, String userId, String userNickname);
}
