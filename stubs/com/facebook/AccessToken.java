// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the token of the
// stand-in account that is signed in, if any.
package com.facebook;

public class AccessToken {
    private static AccessToken sCurrent;
    final String userId;
    final String name;
    final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        sCurrent = token;
    }
}
