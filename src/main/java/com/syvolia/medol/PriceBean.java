/*
 * Holds the express, goods and total prices as Strings; no code here computes or checks the total
 * against the other two.
 */
package com.syvolia.medol;

public class PriceBean {

    public String code;
    public Data data;
    public String message;

    public class Data {
        public String expressPrice;
        public String totalPrice;
        public String goodsPrice;
    }
}
