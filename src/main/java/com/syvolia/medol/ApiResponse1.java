/*
 * Holds an integer code, a message, and data kept as a plain String.
 */
package com.syvolia.medol;

public class ApiResponse1<T> {
    public int code;
    public String message;
    public String data;
}
