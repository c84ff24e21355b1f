/*
 * Holds a code, a message, and data as one String rather than a nested object.
 */
package com.syvolia.medol;

public class PayZfbBean {

    public String code;
    public String data;
    public String message;

}
