/*
 * Holds shipment tracking: Data gives the carrier, number, state and courier, plus a list of timed
 * content entries.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class LogisticsBean {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public String code;
        public String name;
        public String no;
        public String phone;
        public String logo;
        public String type;
        public String site;
        public String updateTime;
        public String state;
        public String takeTime;
        public String courier;
        public String courierPhone;
        public ArrayList<List> list;
    }

    /**
     * This inner class is named List, so inside LogisticsBean the simple name List means it rather
     * than java.util.List, and ArrayList<List> in Data is a list of these entries.
     */
    public class List {
        public String content;
        public String time;
    }

}
