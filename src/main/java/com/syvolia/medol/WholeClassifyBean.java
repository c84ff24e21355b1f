/*
 * Holds a two-level category list: each Data is a type with its id, its name and a list of
 * Detailed subcategories, and each Detailed adds an image.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class WholeClassifyBean {

    public String code;
    public ArrayList<Data> data;
    public String message;

    public class Data {
        public String typeId;
        public String typeName;
        public ArrayList<Detailed> detailed;
    }

    public class Detailed {
        public String img;
        public String detailedId;
        public String detailedName;
    }
}
