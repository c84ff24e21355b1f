/*
 * Holds the cart as a list of Data entries, each a goods item with its count, price, shop price,
 * specifications and stock.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class MyCartBean  {

    public String code;
    public String message;
    public ArrayList<Data> data;

    public class Data {
        /**
         * Starts as true, so every Data made through its constructor counts as selected until
         * something changes it.
         */
        public boolean isSelect = true;
        public String cartId;
        public String goodsId;
        public String goodsName;
        public String isOnSale;
        public int number;
        public String picUrl;
        public String isSo;
        public String stock;
        public double price;
        public int productId;
        public double shopPrice;
        public String[] specifications;
    }
}
