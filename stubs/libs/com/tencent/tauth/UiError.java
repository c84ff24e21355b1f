// Stand-in for the Tencent QQ SDK (sign-in is not rebuilt): a small working replacement, see README.
package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's error: a code, a message and the detail (such as the bad answer).
 */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
