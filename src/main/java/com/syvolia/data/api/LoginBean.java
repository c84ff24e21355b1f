/*
 * Holds the parsed login answer: a code and message, plus a list of Data records carrying each
 * user's profile fields as strings.
 */
package com.syvolia.data.api;

import java.util.ArrayList;

/**
 * The answer of a phone and password login.
 */
public class LoginBean {

    public String code;
    public String message;
    public ArrayList<Data> data;

    public class Data {
        public String id;
        public String userName;
        public String nickName;
        public String sex;
        public String wechat;
        public String qq;
        public String tel;
        public String img;
        public String birthday;
    }
}
