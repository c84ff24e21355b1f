/*
 * Holds one page of search results: Data has paging counters and an Obj list of goods, each with
 * shop and category ids, text, flags and prices.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class ShopSearchListBean {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public int pageSize;
        public int pageNumber;
        public int currPage;
        public int total;
        public ArrayList<Obj> obj;
    }

    public class Obj {
        public String typeId;
        public String shopId;
        public String goodsName;
        public String goodsId;
        public String detailedId;
        public String shopAddress;
        public String shopCategory;
        public String detail;
        public String pls;
        /**
         * retailPrice, counterPrice and expressPrice are boxed Double, so they can be null, and
         * unboxing a null one into a double throws NullPointerException.
         */
        public Double retailPrice;
        public String shopType;
        public String unit;
        public String salesVoume;
        public String shareUrl;
        public String isNew;
        public String isHot;
        public String isSo;
        public String picUrl;
        public Double counterPrice;
        public Double expressPrice;
        public String brief;
        /**
         * gallery is a single String here, unlike the String[] in IndexDataBean.Obj.
         */
        public String gallery;
    }
}
