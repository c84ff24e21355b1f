/*
 * Holds a list of user records rather than a single one, and each Data has profile fields plus an
 * addTime, all kept as Strings.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class WxUserBean {

    public String code;
    public ArrayList<Data> data;
    public String message;

    /**
     * Unlike UserBean, where data is one object, here data is an ArrayList, so code must pick an
     * element before reading fields.
     */
    public class Data {
        public String id;
        public String userName;
        public String nickName;
        public String sex;
        public String wechat;
        public String qq;
        public String tel;
        public String img;
        public String password;
        public String birthday;
        public String state;
        public String isDel;
        public String addTime;
    }
}
