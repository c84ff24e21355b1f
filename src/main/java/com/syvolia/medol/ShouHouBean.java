/*
 * Holds a list of refunds, each with its id, refund price, an int status and the goods refunded,
 * and each of those goods carries a picture, name, price, count and its own refund price.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class ShouHouBean {

    public String code;
    public ArrayList<Data> data;
    public String message;

    public class Data {
        public ArrayList<RefundGoods> refundGoods;
        public String refundId;
        public String refundPrice;
        public int refundStatus;
    }

    public class RefundGoods {
        public String picUrl;
        public String goodsName;
        public String price;
        public String number;
        public String refundPrice;
    }
}
