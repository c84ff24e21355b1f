/*
 * Holds a list of messages, each tying an order, its status and shipping number to a read flag, a
 * title, content and push details, all as Strings.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class NewsBean {

    public String code;
    public String message;
    public ArrayList<Data> data;

    public class Data {
        public String id;
        public String orderId;
        public String orderStatus;
        public String shipSn;
        public String isRead;
        public String addTime;
        public String msgTitle;
        public String msgContent;
        public String notificationTitle;
        public String pushType;
        public String pushId;
        public String picUrl;
        public String registrationId;
    }
}
