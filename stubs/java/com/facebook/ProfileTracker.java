// Stand-in for the Facebook SDK's profile-change watcher (Facebook sign-in can't be had here): the profile never changes, so it never fires.
package com.facebook;

public abstract class ProfileTracker {

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
    }
}
