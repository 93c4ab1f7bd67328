// Stand-in for the Facebook SDK's GraphRequest (com.facebook): newMeRequest answers with the signed-in
// user's profile, built from the extras of the sign-in answer (see LoginManager): the Graph fields
// "id", "first_name", "last_name", "email", "gender", "birthday" (strings) and "location" (the
// location's name, returned as {"name": ...}). Only the fields named in the "fields" parameter are
// returned (all of them when it is not set); extras that are missing are left out.
// executeAsync delivers the callback on the main thread's looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private static final String[] ME_FIELDS = {"id", "first_name", "last_name", "email", "gender", "birthday", "location"};

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject me = new JSONObject();
        String fields = parameters.getString("fields");
        try {
            for (String field : ME_FIELDS) {
                if (fields != null && !(("," + fields.replace(" ", "") + ",").contains("," + field + ","))) continue;
                String value = accessToken.profile.getString(field);
                if (value == null) continue;
                if (field.equals("location")) me.put(field, new JSONObject().put("name", value));
                else me.put(field, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
