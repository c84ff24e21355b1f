/*
 * Holds a parsed list of categories, each Data entry an id and a name.
 */
package com.syvolia.medol;

import java.util.ArrayList;

/**
 * The categories of assets/category.json.
 */
public class CategoryBean {

    public ArrayList<Data> data;

    public class Data {
        public String id;
        public String name;
    }
}
