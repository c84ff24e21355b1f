/*
 * Holds six String fields for an access token, its expiry, a refresh token, ids and scope;
 * expires_in must be parsed before it can be used as a number.
 */
package com.syvolia.medol;

public class WXCodeBean {

    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
