/*
 * getItemOffsets gives every item a bottom gap of space. In a staggered grid it also splits the
 * side gaps by the item's span index, so that every column ends up the same width.
 */
package com.syvolia.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Space of the given pixels under every item and, in a staggered grid, equal gaps at the sides
 * of every column.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // With any other layout manager, or a view without staggered layout params, the item gets
        // only the bottom gap.
        if (manager instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            // A full-span item gets the whole space on both sides.
            if (lp.isFullSpan()) {
                outRect.left = space;
                outRect.right = space;
            } else {
                int column = lp.getSpanIndex();
                // With space 12 and 3 columns, column 0 gets left 12 and right 4, column 1 gets 8
                // and 8, and column 2 gets 4 and 12. Each gap between columns then totals 12, but
                // integer division can round it down for other values.
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
            }
        }
    }
}
