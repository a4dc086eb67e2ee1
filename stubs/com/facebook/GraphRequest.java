// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the "me" request answers
// with the signed-in stand-in account's id, name and email.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public static class GraphResponse {
        private final JSONObject mObject;

        GraphResponse(JSONObject object) {
            mObject = object;
        }

        @Override
        public String toString() {
            return "{Response: " + mObject + "}";
        }
    }

    private final AccessToken mToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        mToken = token;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    /**
     * Stored but never read, so the reply always holds id, name and email, whereas the Graph API
     * returns the fields the parameters ask for.
     */
    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", mToken.userId).put("name", mToken.name).put("email", mToken.email);
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onCompleted(me, new GraphResponse(me)));
    }
}
