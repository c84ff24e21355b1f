/*
 * Holds one order's details in Data: prices, order and shipping numbers, times, status, address,
 * and the goods list typed by WholeOrderBean.OrderGoods. Both the outer class and Data implement
 * Serializable, so an instance can go through Java serialization.
 */
package com.syvolia.medol;

import com.syvolia.common.WholeOrderBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderInfoBean implements Serializable {

    public String code;
    public Data data;
    public String message;

    /**
     * Data is an inner class, so serializing a Data also writes its enclosing MyOrderInfoBean; if
     * the outer class stopped being Serializable, that would throw NotSerializableException.
     */
    public class Data implements Serializable {
        public String orderId;
        public String businessSn;
        public String userId;
        public String orderPrice;
        /**
         * goodsPrice and freighPrice are doubles while the other amounts are Strings, so adding
         * them up means parsing the Strings first.
         */
        public double goodsPrice;
        public String integralPrice;
        public String actualPrice;
        public String payId;
        public String orderSn;
        public String shipSn;
        public String shipChannel;
        public String shipTime;
        public String deleted;
        public String confirmTime;
        public String sendTime;
        public String comments;
        public String endTime;
        public String couponPrice;
        public String grouponPrice;
        public String addTime;
        /**
         * When Data is serialized, ArrayList writes each element, so every OrderGoods in this list
         * must be serializable too.
         */
        public ArrayList<WholeOrderBean.OrderGoods> orderGoods;
        public String commentState;
        public String address;
        public String orderStatus;
        public String consignee;
        public String mobile;
        public String addressId;
        public double freighPrice;
        public String shopCategory;
        public String payTime;
        public String updateTime;
        public String payType;
        public String message;
        public String shopId;
    }
}
