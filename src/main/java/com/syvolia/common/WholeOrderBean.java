/*
 * A serializable holder for a paged order-list response: a code and message wrap a Data page,
 * whose obj list holds Obj orders, and each order carries its OrderGoods lines. The nested classes
 * are inner (non-static), so creating one needs an enclosing WholeOrderBean instance, and
 * serializing one also serializes that enclosing instance.
 */
package com.syvolia.common;

import java.io.Serializable;
import java.util.ArrayList;

public class WholeOrderBean implements Serializable{

   public String code;
   /**
    * The page of results; when it is null, there are no paging fields or orders to read.
    */
   public Data      data;
   public String message;

   public class OrderGoods implements Serializable {


       public double shopPrice;
       public String comment;
       public String goodsId;
       public String goodsName;
       public String number;
       public String orderGoodsId;
       public String picUrl;
       public String productId;
       /**
        * The one goods field held as an array instead of a single string.
        */
       public String[] specifications;


   }

    public class Obj implements Serializable {
        public String actualprice;
        public String addTime;
        public String address;
        public String addressId;
        public String businessSn;
        public String canclelState;
        public String commentState;
        public String comments;
        public String confirmTime;
        public String consignee;
        public String couponPrice;
        public String deleted;
        public String endTime;
        /**
         * Freight and order price are doubles, while every other amount in an order is a String,
         * so numeric work on those others needs parsing first.
         */
        public double freightPrice;
        public String goodsPrice;
        public String grouponPrice;
        public String integralPrice;
        public String message;
        public String mobile;
        public String orderId;
        public double orderPrice;
        public String orderSn;
        public String orderStatus;
        public String payId;
        public String payTime;
        public String payType;
        public String refundId;
        public String shipChannel;
        public String shipSn;
        public String shipTime;
        public String shopCategory;
        public String shopId;
        public String updateTime;
        public String userId;


        /**
         * Goods lines of this one order, typed by the sibling inner class.
         */
        public ArrayList<OrderGoods> orderGoods;

    }


    public class Data implements Serializable {
        public int currPage;
        public int limitAfter;
        public int limitFront;
        public int pageNumber;
        public int pageSize;
        public int total;

        /**
         * The orders on this page; its size and the paging integers above are separate fields and
         * are not checked against each other.
         */
        public ArrayList<Obj> obj;
    }




}
