/*
 * Holds two lists under Data, hot search terms and search history, and each entry pairs an id with
 * its name.
 */
package com.syvolia.medol;

import java.util.ArrayList;

public class HotandHistoryBean  {

    public String code;
    public String message;
    public Data data;

    public class Data {
        public ArrayList<Hot> hot;
        public ArrayList<History> history;
    }

    /**
     * Hot and History sit beside Data as separate inner classes, so each needs a HotandHistoryBean
     * instance to be created.
     */
    public class Hot {
        public String hotId;
        public String hotName;
    }

    public class History {
        public String historyId;
        public String searchName;
    }

}
