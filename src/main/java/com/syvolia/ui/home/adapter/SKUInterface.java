package com.syvolia.ui.home.adapter;

/**
 * Reports the spec choice of NewPupAdapter. value has one entry per spec group, in the order of
 * the goods' productValue, and "" for a group with no value chosen.
 */
public interface SKUInterface {
    /**
     * A value was chosen in one group.
     */
    void selectedAttribute(String[] value);

    /**
     * The chosen value of one group was tapped again and cleared.
     */
    void uncheckAttribute(String[] value);
}
