package com.syvolia.widget;

/**
 * One tab of a CommonTabLayout.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
