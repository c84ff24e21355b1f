package com.syvolia.medol;

import java.util.List;

/**
 * A province of a region file, with its cities and their areas.
 */
public class JsonBean {

    public String name;
    public List<City> city;

    public class City {
        public String name;
        public List<String> area;
    }
}
