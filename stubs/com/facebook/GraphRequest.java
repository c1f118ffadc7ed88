// Stand-in for the Facebook SDK's GraphRequest: it answers the Graph paths the app asks for
// (/me, /me/friends, /me/invitable_friends) from the local account instead of the network.
// Answers arrive on the main thread, as the real executeAsync delivers them.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final String ME_DEFAULT_FIELDS = "id,name";
    private static final String FRIEND_DEFAULT_FIELDS = "id,name,picture";

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        // The httpMethod argument is ignored and not stored, unlike the SDK, which sends the
        // request with it; here GET and POST give the same local answer.
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "/me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The response is built and delivered in one later pass of the main looper.
     */
    public void executeAsync() {
        // Unlike the SDK, whose executeAsync returns a GraphRequestAsyncTask, this returns
        // nothing, so a caller gets no task to track or cancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = execute();
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return error("An active access token must be used to query information about the current user.");
        }
        String fields = parameters.getString("fields");
        try {
            if ("/me".equals(graphPath)) {
                return new GraphResponse(me(fields != null ? fields : ME_DEFAULT_FIELDS), null);
            }
            if ("/me/friends".equals(graphPath)) {
                return new GraphResponse(friends(fields != null ? fields : FRIEND_DEFAULT_FIELDS, LocalAccount.FRIENDS), null);
            }
            if ("/me/invitable_friends".equals(graphPath)) {
                return new GraphResponse(friends(fields != null ? fields : FRIEND_DEFAULT_FIELDS,
                        LocalAccount.INVITABLE_FRIENDS), null);
            }
        } catch (JSONException e) {
            return error(e.getMessage());
        }
        return error("Unknown path components: " + graphPath);
    }

    /**
     * The local account's profile, holding only the requested fields it knows.
     */
    private static JSONObject me(String fields) throws JSONException {
        JSONObject me = new JSONObject();
        for (String field : fields.split(",")) {
            switch (field.trim()) {
                case "id":
                    me.put("id", LocalAccount.ID);
                    break;
                case "first_name":
                    me.put("first_name", LocalAccount.FIRST_NAME);
                    break;
                case "last_name":
                    me.put("last_name", LocalAccount.LAST_NAME);
                    break;
                case "name":
                    me.put("name", LocalAccount.FIRST_NAME + " " + LocalAccount.LAST_NAME);
                    break;
                case "gender":
                    me.put("gender", LocalAccount.GENDER);
                    break;
                case "link":
                    me.put("link", LocalAccount.LINK);
                    break;
                case "timezone":
                    me.put("timezone", LocalAccount.TIMEZONE);
                    break;
                case "locale":
                    me.put("locale", LocalAccount.LOCALE);
                    break;
                case "email":
                    me.put("email", LocalAccount.EMAIL);
                    break;
            }
        }
        return me;
    }

    /**
     * {"data":[{"id","name","picture":{"data":{"url"}}}, ...]} with the requested fields.
     */
    private static JSONObject friends(String fields, String[][] friends) throws JSONException {
        boolean id = false, name = false, picture = false;
        for (String field : fields.split(",")) {
            switch (field.trim()) {
                case "id":
                    id = true;
                    break;
                case "name":
                    name = true;
                    break;
                case "picture":
                    picture = true;
                    break;
            }
        }
        JSONArray data = new JSONArray();
        for (String[] friend : friends) {
            JSONObject entry = new JSONObject();
            if (id) {
                entry.put("id", friend[0]);
            }
            if (name) {
                entry.put("name", friend[1]);
            }
            if (picture) {
                JSONObject pictureData = new JSONObject().put("url", LocalAccount.FRIEND_PICTURE_URL);
                entry.put("picture", new JSONObject().put("data", pictureData));
            }
            data.put(entry);
        }
        return new JSONObject().put("data", data);
    }

    private static GraphResponse error(String message) {
        return new GraphResponse(null, new FacebookRequestError(message));
    }
}
