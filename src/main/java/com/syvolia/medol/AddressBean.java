/*
 * Wraps a code, a message and a list of address records, each with contact details, a place given
 * both as names and as separate parts, and a default flag.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class AddressBean {

    public String code;
    public ArrayList<Data> data;
    public String message;

    /**
     * Data is a non-static inner class, so each instance holds a hidden reference to an
     * AddressBean and outside code must create it as outer.new Data().
     */
    public class Data {
        public String id;
        public String userId;
        public String userName;
        public String tel;
        public String addressId;
        public String cityName;
        public String areaName;
        public String provinceName;
        public String sheng;
        public String shi;
        public String quxian;
        public String address;
        public String isDefault;
    }
}
