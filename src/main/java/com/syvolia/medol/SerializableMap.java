/*
 * Wraps a list of String-to-Integer maps in a Serializable holder.
 */
package com.syvolia.medol;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 重写一个实体类封装Map
 *
 */
public class SerializableMap implements Serializable {
    /**
     * Serializing this holder only works if the list and map objects actually stored here are
     * themselves serializable.
     */
    private List<Map<String, Integer>> map;

    public List<Map<String, Integer>> getMap()
    {
        return map;
    }
    /**
     * Stores the given reference without copying it, so getMap returns that same list and later
     * changes show through both.
     */
    public void setMap(List<Map<String, Integer>> map)
    {
        this.map = map;
    }

}
