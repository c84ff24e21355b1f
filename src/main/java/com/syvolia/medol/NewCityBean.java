package com.syvolia.medol;

import java.util.ArrayList;

/**
 * Provinces with their cities and areas, for the address picker.
 */
public class NewCityBean {

    public String code;
    public String message;
    public ArrayList<Data> data;

    public class Data {
        public String provinceName;
        public String sheng;
        public ArrayList<CityEntiy> cityEntiy;

        /** The picker shows the province by its name. */
        @Override
        public String toString() {
            return provinceName;
        }
    }

    public class CityEntiy {
        public String cityName;
        public String shi;
        public ArrayList<AreaEntiy> areaEntiy;
    }

    public class AreaEntiy {
        public String areaName;
        public String quxian;
    }
}
