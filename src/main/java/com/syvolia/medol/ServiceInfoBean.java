/*
 * Holds one refund case: Data carries the order and transaction ids, amount, reason and an int
 * status, plus return shipping in RefundExpress and a list of timed Progress steps.
 */
package com.syvolia.medol;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceInfoBean implements Serializable {

    public String code;
    public String message;
    public Data data;

    /**
     * Data, RefundExpress and Progress are inner classes, so serializing any of them also writes
     * the enclosing ServiceInfoBean.
     */
    public class Data implements Serializable {
        public String id;
        public String orderId;
        public String transactionaNo;
        public String actualPrice;
        public String userId;
        public String refundReason;
        /**
         * refundStatus is a primitive int, so an unset value reads 0 rather than null.
         */
        public int refundStatus;
        public RefundExpress refundExpress;
        public String describe;
        public String shopMessage;
        public String addTime;
        public String updateTime;
        public String statusTime;
        public ArrayList<Progress> progress;
    }

    public class RefundExpress implements Serializable {
        public String expressNo;
        public String userTel;
        public String expressName;
        public String[] expressPic;
    }

    public class Progress implements Serializable {
        public String info;
        public String time;
    }

}
