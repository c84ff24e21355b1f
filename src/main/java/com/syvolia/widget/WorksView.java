/*
 * A LinearLayout that shows picked image paths in a grid and reports taps to a listener. It
 * inflates its layout, binds the grid, then builds the adapter while mData is still null, so the
 * grid first shows only the add cell. setData creates the list on first use, appends to it and
 * hands that same list to the adapter. Taps come back through setSelectWorks, addWorksItem and
 * deleteWorks, which forward to the listener only if one is set.
 */
package com.syvolia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvolia.R;

import java.util.ArrayList;
import java.util.List;

public class WorksView extends LinearLayout {

    @BindView(R.id.view_gridview)
    GridView mGridView;

    private WorksAdapter mWorksAdapter;
    public ArrayList<String> mData;
    public ClickWorksViewListener mClickWorksViewListener;

    public WorksView(Context context) {
        this(context, null);
    }

    public WorksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_gridview, this);
        // Binding must follow inflate so the grid exists, and precede init, which sets the adapter
        // on it.
        ButterKnife.bind(this);
        init();
    }

    public boolean isDataEmpty() {
        return mData == null || mData.size() == 0 ? true : false;
    }

    public boolean isDataFull() {
        // Six matches the count at which the adapter stops showing an add cell.
        return mData != null && mData.size() >= 6 ? true : false;
    }


    public String getItemPath(int position) {
        if (mData != null) {
            // There is no bounds check, so position must be below getSize().
            return mData.get(position).toString();
        }
        return null;
    }

    /**
     * Returns a new list holding the same strings, or null if nothing was ever added.
     */
    public ArrayList<String> getImagePathList() {
        ArrayList<String> list = new ArrayList<String>();
        if (mData == null) {
            return null;
        }
        for (int i = 0; i < mData.size(); i++) {
            list.add(mData.get(i));
        }
        return list;
    }

    public void setData(String data) {
        // Later calls append rather than replace, so repeated paths are kept.
        if (mData == null) {
            mData = new ArrayList<String>();
        }
        mData.add(data);
        mWorksAdapter.setData(mData);
    }

    public void setData(List<String> dataList) {
        if (mData == null) {
            mData = new ArrayList<String>();
        }
        mData.addAll(dataList);
        mWorksAdapter.setData(mData);
    }

    public int getSize() {
        return mData == null ? 0 : mData.size();
    }

    private void init() {
        mWorksAdapter = new WorksAdapter(getContext(), mData, this);
        mGridView.setAdapter(mWorksAdapter);
    }

    public void setSelectWorks(final int position) {
        if (mClickWorksViewListener != null) {
            mClickWorksViewListener.clickWorksView(position);
        }
    }

    public void addWorksItem() {
        if (mClickWorksViewListener != null) {
            mClickWorksViewListener.addView();
        }
    }

    public void deleteWorks(final int position) {
        if (mClickWorksViewListener != null) {
            mClickWorksViewListener.deleteWorksView(position);
        }
    }

    public void release() {
        // Only this view's references are cleared; the grid still holds the adapter it was given.
        mWorksAdapter = null;
        mData = null;
    }

    /**
     * Positions are grid positions, which match list indices for picture cells.
     */
    public interface ClickWorksViewListener {
        void clickWorksView(int position);

        void addView();

        void deleteWorksView(int position);
    }

    public void setClickWorksViewListener(ClickWorksViewListener clickWorksViewListener) {
        this.mClickWorksViewListener = clickWorksViewListener;
    }
}
