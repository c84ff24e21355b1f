/*
 * Holds a home page load: Data has paging counters, a list of ads that carry a goodsId, a list of
 * sections, and goods items. Goods items come both straight in Data.obj and inside Goods, which
 * adds limitFront and limitAfter next to its own paging counters. Every goods item is the same Obj
 * class wherever it appears.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class IndexDataBean {

    public String code;
    public Data data;
    public String message;

    public class Data {
        public int currPage;
        public int total;
        public int pageNumber;
        public int pageSize;
        public ArrayList<Ad> ad;
        /**
         * Goods keeps its own currPage, total, pageNumber and pageSize, separate from Data's, so
         * the two sets of counters can hold different values.
         */
        public Goods goods;
        public ArrayList<Obj> obj;
        public ArrayList<Section> section;
    }

    public class Ad {
        public String adId;
        public String url;
        public String goodsId;
    }

    public class Goods {
        public int limitFront;
        public int currPage;
        public int total;
        public int pageNumber;
        public int limitAfter;
        public int pageSize;
        public ArrayList<Obj> obj;
    }

    public class Obj {
        public String goodsId;
        public String goodsName;
        public String detail;
        public String brief;
        public String picUrl;
        public String shopId;
        public String typeId;
        public String detailedId;
        public String pls;
        /**
         * retaiPrice (double) and retailPrice (String) are separate fields of different types; a
         * value set on one never shows up in the other.
         */
        public double retaiPrice;
        public String shopType;
        public String shopAddress;
        public String shopCategory;
        public String unit;
        public String salesVoume;
        public String shareUrl;
        public String isNew;
        public String isHot;
        public String isSo;
        public double counterPrice;
        public double expressPrice;
        /**
         * gallery is an array here, so a goods item can carry several pictures next to its single
         * picUrl.
         */
        public String[] gallery;
        public String retailPrice;
    }

    public class Section {
        public String section;
        public String sectionId;
        public String sectionValue;
    }
}
