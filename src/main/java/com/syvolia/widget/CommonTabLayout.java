/*
 * setTabData rebuilds the row with one TextView per entity, each at width 0 and weight 1 so they
 * share the width equally, and then reapplies the current index. setCurrentTab recolours every
 * child and invalidates, and dispatchDraw then paints the indicator under the child at
 * mCurrentTab. The click listeners read mCurrentTab at tap time, so a call to setCurrentTab
 * changes which tap counts as a reselect.
 */
package com.syvolia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolia.R;

import java.util.ArrayList;

/**
 * A row of equal-width text tabs with a line under the current one. A tap on another tab makes it
 * current and reports onTabSelect; a tap on the current tab reports onTabReselect. setCurrentTab
 * only moves the selection. Attributes: tl_indicator_color, tl_indicator_height,
 * tl_textSelectColor, tl_textUnselectColor.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Index into the child views; if it is negative or past the last child, getChildAt returns
     * null and no indicator is drawn.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each attribute falls back to a default when absent: colorPrimary for the indicator and
        // the selected text, textColor for unselected text, and 2dp for the indicator height.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        mIndicatorPaint.setColor(ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, primary));
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_indicator_height,
                (int) (2 * getResources().getDisplayMetrics().density));
        mTextSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, primary);
        mTextUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor,
                ContextCompat.getColor(context, R.color.textColor));
        // Recycled only after every value has been read; the TypedArray must not be used after
        // this.
        ta.recycle();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        removeAllViews();
        for (int i = 0; i < tabEntitys.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntitys.get(i).getTabTitle());
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed for each tab when its listener is made, but mCurrentTab is
                    // read at tap time.
                    if (position != mCurrentTab) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previous selection when the new list still has that index and otherwise falls
        // back to 0; for example, current 3 with 2 tabs becomes 0, and an empty list also gives 0.
        setCurrentTab(mCurrentTab < tabEntitys.size() ? mCurrentTab : 0);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator is drawn after the children so it paints over their bottom edge.
        super.dispatchDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab != null) {
            // The bar spans the tab's left to right edges and the bottom mIndicatorHeight pixels
            // of this layout; for example, height 48 with indicator 4 fills y from 44 to 48.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
