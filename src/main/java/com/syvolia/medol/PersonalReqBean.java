/*
 * Holds the state of a shop application: Data carries the apply and examine states, a message, a
 * time, the shop id and two shop records. LitemallShop holds owner, legal person and company
 * details, while PersonalShop holds a smaller personal set. Each record keeps its own examineState
 * next to the one in Data, so the three can differ.
 */
package com.syvolia.medol;

public class PersonalReqBean {

    public String code;
    public Data data;
    public String message;

    public class Data {
        public String applyState;
        public String examineState;
        public String message;
        /**
         * Either shop record can be null, since nothing here requires one or both of them to be
         * present.
         */
        public LitemallShop litemallShop;
        public PersonalShop personalShop;
        public String time;
        public String shopId;
    }

    /**
     * Every field is a String, ids and states included, so comparisons must use equals rather than
     * ==.
     */
    public class LitemallShop {
        public String id;
        public String appUserId;
        public String shopMaster;
        public String masterTel;
        public String masterIdcard;
        public String shopName;
        public String frName;
        public String frIdcard;
        public String shopType;
        public String xyCode;
        public String email;
        public String reason;
        public String examineState;
        public String commoditytypeId;
        public String detailedId;
        public String shopPhone;
        public String shopAddress;
        public String companyName;
        public String gtgsType;
        public String shopDesc;
        public String remark;
        public String isDel;
    }

    public class PersonalShop {
        public String id;
        public String shopName;
        public String commoditytypeId;
        public String idcard;
        public String detailedId;
        public String shopTel;
        public String email;
        public String examineState;
        public String shopUsername;
    }

}
