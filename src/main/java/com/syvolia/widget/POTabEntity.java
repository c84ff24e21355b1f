package com.syvolia.widget;

/**
 * A tab with a title only.
 */
public class POTabEntity implements CustomTabEntity {

    private final String title;

    public POTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
