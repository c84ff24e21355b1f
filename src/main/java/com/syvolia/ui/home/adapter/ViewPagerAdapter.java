/*
 * Backs a ViewPager with a fixed list of fragments and a matching list of titles, both looked up
 * by the same position.
 */
package com.syvolia.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syvolia.base.BaseFragment;

import java.util.List;

/**
 * Pager of fragments, one per tab, with the tab titles as page titles.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles pair with fragments by index.
        return titles.get(position);
    }
}
