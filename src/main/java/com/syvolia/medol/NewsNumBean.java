/*
 * Holds three message counts, all kept as Strings, so any arithmetic on them needs parsing first.
 */
package com.syvolia.medol;

public class NewsNumBean {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public String tsxxNum;
        public String xtxxNum;
        public String totalNum;
    }
}
