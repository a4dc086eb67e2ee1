// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): logging in signs in a
// stand-in account, which a test or run may choose with setAccount.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken sAccount = new AccessToken("100001", "Stand-in User", "standin@example.com");
    private CallbackManager mCallbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static void setAccount(String id, String name, String email) {
        sAccount = new AccessToken(id, name, email);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.callback = callback;
        mCallbackManager = callbackManager;
    }

    public void logIn() {
        AccessToken.setCurrentAccessToken(sAccount);
        if (mCallbackManager != null && mCallbackManager.callback != null) {
            mCallbackManager.callback.onSuccess(new LoginResult(sAccount));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
