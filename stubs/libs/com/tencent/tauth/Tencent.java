// Stand-in for the Tencent QQ SDK (sign-in is not rebuilt): a small working replacement, see README.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK (com.tencent.tauth, old API). QQ sign-in is not rebuilt: login starts
 * the QQ app's login screen (action ACTION_LOGIN in package QQ_PACKAGE, with the app id and the
 * scope as extras) for result with REQUEST_LOGIN, and reports onError where no QQ app takes it.
 * The QQ app answers with RESULT_OK and a JSON string extra KEY_RESPONSE (openid, access_token,
 * expires_in in seconds); onActivityResultData hands that to onComplete as a JSONObject, a cancel
 * to onCancel, and a missing or bad answer to onError.
 */
public class Tencent {

    public static final int REQUEST_LOGIN = 10100;
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_LOGIN = "com.tencent.mobileqq.action.LOGIN";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_SCOPE = "scope";
    public static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private final Context context;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** True while the token of the last login has not expired. */
    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_SCOPE, scope);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return -1;
        }
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** Returns false for another request code, which it leaves alone. */
    public boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String answer = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (answer == null) {
            listener.onError(new UiError(-2, "no answer from QQ", null));
            return true;
        }
        JSONObject response;
        try {
            response = new JSONObject(answer);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad answer from QQ", answer));
            return true;
        }
        accessToken = response.optString("access_token", null);
        expiresAt = System.currentTimeMillis() + response.optLong("expires_in") * 1000;
        listener.onComplete(response);
        return true;
    }
}
