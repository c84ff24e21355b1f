/*
 * Holds one user's profile in Data, with contact handles, image, birthday, state and a deletion
 * flag, all kept as Strings.
 */
package com.syvolia.medol;

public class UserBean {

    public String code;
    public Data data;
    public String message;

    /**
     * Has the same fields as WxUserBean.Data except addTime, yet it is a distinct class, so
     * neither type can be assigned to the other.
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
    }
}
