package com.syvolia.medol;

/**
 * star is a String here, while CommentsBean reads it as a float.
 */
public class InComments {
    //商品编号
    public String goodsId;
    //用户Id
    public String userId;
    //照片集合
    public String[] commentPic;
    //评价内容
    public String content;
    //商品订单id
    public String orderGoodsId;
    //星级
    public String star;
}
