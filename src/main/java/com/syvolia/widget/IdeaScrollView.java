package com.syvolia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * The goods page's scroll view. While it scrolls it reports how far the gallery (the ViewPager
 * above the sections) has scrolled under the header, 0 to 1, and which section is at the top:
 * the last one whose start (setArrayDistance) has been reached, or the last section once the
 * bottom is reached. setPosition scrolls to a section's start.
 */
public class IdeaScrollView extends ScrollView {

    private ViewPager mViewPager;
    private int mHeaderOffset;
    private ArrayList<Integer> mArrayDistance = new ArrayList<Integer>();
    private int mPosition = -1;
    private OnScrollChangedColorListener mColorListener;
    private OnSelectedIndicateChangedListener mIndicateListener;

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, int headerOffset) {
        mViewPager = viewPager;
        mHeaderOffset = headerOffset;
    }

    public void setArrayDistance(ArrayList<Integer> arrayDistance) {
        mArrayDistance = arrayDistance;
    }

    public void setPosition(int position) {
        if (position >= 0 && position < mArrayDistance.size()) {
            smoothScrollTo(0, mArrayDistance.get(position));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mColorListener != null) {
            int range = mViewPager == null ? 0 : mViewPager.getHeight() - mHeaderOffset;
            float percentage = range <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) t / range));
            mColorListener.onChanged(percentage);
            if (percentage < 0.5f) {
                mColorListener.onChangedFirstColor(percentage * 2);
            } else {
                mColorListener.onChangedSecondColor((percentage - 0.5f) * 2);
            }
        }
        if (mIndicateListener != null && !mArrayDistance.isEmpty()) {
            int index = 0;
            for (int i = 0; i < mArrayDistance.size(); i++) {
                if (t >= mArrayDistance.get(i)) {
                    index = i;
                }
            }
            if (!canScrollVertically(1)) {
                index = mArrayDistance.size() - 1;
            }
            if (index != mPosition) {
                mPosition = index;
                mIndicateListener.onSelectedChanged(index);
            }
        }
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        mColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mIndicateListener = listener;
    }

    public interface OnScrollChangedColorListener {
        /** How far the gallery has gone under the header, 0 to 1. */
        void onChanged(float percentage);

        /** The first half of that, scaled to 0 to 1. */
        void onChangedFirstColor(float percentage);

        /** The second half of that, scaled to 0 to 1. */
        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int index);
    }
}
