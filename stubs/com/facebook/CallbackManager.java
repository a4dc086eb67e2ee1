// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): holds the login callback
// that the stand-in LoginManager reports to.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    public FacebookCallback<com.facebook.login.LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
