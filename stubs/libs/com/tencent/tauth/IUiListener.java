// Stand-in for the Tencent QQ SDK (sign-in is not rebuilt): a small working replacement, see README.
package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's (old API) answer listener: onComplete gets the QQ app's answer as a
 * JSONObject (openid, access_token...).
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
