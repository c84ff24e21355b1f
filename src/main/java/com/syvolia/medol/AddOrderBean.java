/*
 * Carries a code, a message and one nested Data that describes an added order with its prices,
 * order ids and order sn.
 */
package com.syvolia.medol;

public class AddOrderBean {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public double freightPrice;
        public int[] orderIds;
        public String orderPrice;
        public String orderSn;
    }
}
