package com.syvolia.ui.home.adapter;

/**
 * Load-more wrapper. IndexFragment only declares a field of this type and never creates it; the
 * footer adapters of this package show the load-more row themselves.
 */
public class ALoadMoreAdapterWrapper {
}
