/*
 * Describes one item to buy with its picture, name, spec, price, freight and count, and is
 * Serializable so instances can go through Java serialization.
 */
package com.syvolia.medol;

import java.io.Serializable;

public class BuyShopListBean implements Serializable{
    public String url;
    public String shopName;
    public String guige;
    public String price;
    public double yunfei;
    public int number;
}
