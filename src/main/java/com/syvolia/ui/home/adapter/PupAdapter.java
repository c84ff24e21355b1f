package com.syvolia.ui.home.adapter;

/**
 * Older spec-popup adapter. ShopsDetailsActivity only declares a field of this type and never
 * creates it; NewPupAdapter does the work.
 */
public class PupAdapter {
}
