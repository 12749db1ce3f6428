// Stand-in for the Facebook SDK's user profile (Facebook sign-in can't be had here): no one is ever signed in, so there is no current profile.
package com.facebook;

import android.net.Uri;

public class Profile {
    private final String id;
    private final String name;

    Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
