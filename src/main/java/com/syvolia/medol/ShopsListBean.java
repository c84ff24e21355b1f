/*
 * Holds one page of shops: Data has paging counters, limitFront and limitAfter, and an Obj list,
 * each entry naming a shop with its category and image.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class ShopsListBean {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public int pageSize;
        public int limitFront;
        public int limitAfter;
        public int total;
        /**
         * Spelled corrPage, not currPage as in the other paged beans, so code reading the current
         * page must use this name.
         */
        public int corrPage;
        public int pageNumber;
        public ArrayList<Obj> obj;
    }

    public class Obj {
        public String shopId;
        public String shopName;
        public String shopCategory;
        public String shopImg;
    }
}
