/*
 * Holds one page of comments: Data carries the paging counters and an Obj list, and each Obj is
 * one comment with its author, stars, text, pictures and an official reply.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class CommentsBean {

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

    /**
     * Obj sits beside Data rather than inside it, but both are inner classes of CommentsBean, so
     * each needs a CommentsBean instance to be created.
     */
    public class Obj {
        public String commentId;
        public String goodsName;
        public String userId;
        public String valueId;
        public String nickName;
        public String userImg;
        public String[] specifications;
        /**
         * star is a float, so fractional ratings are kept as they are.
         */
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
