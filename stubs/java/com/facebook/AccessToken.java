// Stand-in for the Facebook SDK's access token (Facebook sign-in can't be had here): no one is ever signed in, so there is no current token.
package com.facebook;

public class AccessToken {
    private final String token;
    private final String applicationId;
    private final String userId;

    AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return false;
    }
}
