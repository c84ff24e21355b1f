/*
 * Holds one shop's page: Data joins the shop's profile in ShopInfos with its ads and its goods
 * list.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class ShopsListDetailsBean {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public ShopInfos shopInfos;
        public ArrayList<ShopAd> shopAd;
        public ArrayList<ShopGoods> shopGoods;
    }

    /**
     * isFollow, followType and fansNo are Strings, and shopGallery is one String rather than an
     * array, so each needs parsing before use as a flag, number or list.
     */
    public class ShopInfos {
        public String shopId;
        public String shopImg;
        public String shopType;
        public String shopName;
        public String followType;
        public String fansNo;
        public String isFollow;
        public String detailedId;
        public String shopAddress;
        public String shopDesc;
        public String shopGallery;
        public String commoditytypeId;
    }

    /**
     * Has the same fields as IndexDataBean.Ad but is a distinct class, so neither type can be
     * assigned to the other.
     */
    public class ShopAd {
        public String adId;
        public String url;
        public String goodsId;
    }

    /**
     * counterPrice is a String while retailPrice is a double, so comparing the two needs parsing
     * first.
     */
    public class ShopGoods {
        public String goodsId;
        public String picUrl;
        public String goodsName;
        public String salesVolume;
        public String counterPrice;
        public double retailPrice;
    }
}
