/*
 * Holds the fields of a payment request in Data, such as app and partner ids, prepay id, nonce,
 * timestamp, sign type and signature, all kept as Strings.
 */
package com.syvolia.medol;

public class PayBean {

    public String code;
    public Data data;
    public String message;

    public class Data {
        public String timeStamp;
        public String signType;
        public String out_trade_no;
        public String prepayid;
        public String nonceStr;
        public String sign;
        public String appId;
        public String partnerid;
    }
}
