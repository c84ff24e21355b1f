/*
 * Holds one goods detail page: Data joins the goods record, a single sample comment, a follow
 * flag, the shop phone, a total and four lists that describe the product's options. ProductValue
 * lists each tab with its values. ProductInfos lists each concrete product with its price, number
 * and chosen tab values. GoodsProduct starts a tree of Subset nodes, and GoodsAttribute holds
 * plain attribute and value pairs.
 */
package com.syvolia.medol;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsBean {

    public String code;
    public Data data;
    public String message;

    public class Data {
        public Goods goods;
        public GoodsComment goodsComment;
        public String goodsSv;
        public String isFollowGoods;
        public String shopTel;
        public int total;
        public ArrayList<ProductInfos> productInfos;
        public ArrayList<ProductValue> productValue;
        public ArrayList<GoodsAttribute> goodsAttribute;
        public ArrayList<GoodsProduct> goodsProduct;
    }

    /**
     * Prices here are Strings, unlike the double price on ProductInfos and Subset, so mixing the
     * two needs parsing.
     */
    public class Goods {
        public String shopId;
        public String typeId;
        public String goodsId;
        public String goodsName;
        public String detailedId;
        public String brief;
        public String retailPrice;
        public String shopType;
        public String unit;
        public String expressPrice;
        public String salesVolume;
        public String shareUrl;
        public String shopCategory;
        public String detail;
        public String isNew;
        public String isHot;
        public String isSo;
        public String counterPrice;
        public String picUrl;
        public String[] gallery;
    }

    /**
     * Each ProductInfos pairs one productId with its price, number and a list of ProductInfo
     * entries, each naming a tab and the product name chosen on it.
     */
    public class ProductInfos {
        public String productId;
        public String url;
        public double price;
        public int number;
        public ArrayList<ProductInfo> productInfo;
    }

    public class ProductInfo {
        public String productName;
        public String tabName;
    }

    public class ProductValue {
        public String tabName;
        /**
         * Typed as List while the other lists use ArrayList, so any List implementation can be
         * assigned here.
         */
        public List<String> attributesItem;
    }

    public class GoodsAttribute {
        public String id;
        public String goodsId;
        public String attribute;
        public String value;
        public String addTime;
        public String updateTime;
        public String deleted;
    }

    /**
     * Top of the option tree: subset holds the next level, and isHaveSubset sits beside it as a
     * String flag rather than a boolean.
     */
    public class GoodsProduct {
        public String productName;
        public String totalName;
        public String isHaveSubset;
        public ArrayList<Subset> subset;
    }

    /**
     * Subset refers to itself through subset, so options can nest to any depth; code that walks it
     * must stop where subset is null or empty.
     */
    public class Subset {
        public String productName;
        public double price;
        public String totalName;
        public String isHaveSubset;
        public int number;
        public String productId;
        public String url;
        public ArrayList<Subset> subset;
    }

    /**
     * Has the same fields as CommentsBean.Obj except goodsName, but it is a separate class, so
     * neither type can be assigned to the other.
     */
    public class GoodsComment {
        public String commentId;
        public String userId;
        public String valueId;
        public String nickName;
        public String userImg;
        public String[] specifications;
        public float star;
        public String content;
        public String hasPicture;
        public String[] picUrls;
        public String addTime;
        public String officialAddTime;
        public String officialContent;
        public String type;
    }
}
