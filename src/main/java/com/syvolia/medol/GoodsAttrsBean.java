/*
 * Groups tabbed attribute lists; AttributesBean is a static nested class, so it can be created
 * without any GoodsAttrsBean instance.
 */
package com.syvolia.medol;

import java.util.List;

public class GoodsAttrsBean {

    private List<AttributesBean> attributes;

    public static class AttributesBean {
        public int tabID;
        public String tabName;
        public List<String> attributesItem;
    }

}
