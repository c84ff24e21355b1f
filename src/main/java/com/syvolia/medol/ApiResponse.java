package com.syvolia.medol;

/**
 * The plain answer of a request that returns no data: its code and message.
 */
public class ApiResponse {

    private String code;
    private String message;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg != null ? msg : message;
    }
}
