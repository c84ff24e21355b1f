/*
 * Shows past search entries, one row each with the entry's searchName and a delete icon. Tapping
 * the icon passes the row's position to the listener registered through setOnItemDelListener,
 * which owns the actual removal. Each row keeps its child views in a holder stored in its tag, so
 * a reused row skips inflation and view lookups.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.HotandHistoryBean;

import java.util.ArrayList;

/**
 * 历史搜索适配器
 */
public class HistorysAdapter extends BaseAdapter {
    private ArrayList<HotandHistoryBean.History> historys;
    private Activity mContext;

    public HistorysAdapter(Activity mContext, ArrayList<HotandHistoryBean.History> historys) {
        this.mContext = mContext;
        this.historys = historys;
    }

    /**
     * The click handler calls this without a check, so it must be set before any delete icon can
     * be tapped.
     */
    private OnItemDelListener mItemDelListener;

    public void setOnItemDelListener(OnItemDelListener itemDelListener) {
        mItemDelListener = itemDelListener;
    }

    public interface OnItemDelListener {
        void OnDelete(int position);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so getView is then never asked for a
        // position.
        return historys != null && historys.size() != 0 ? historys.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold vHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_history, null);
            vHolder = new ViewHold();
            vHolder.tv_title = convertView.findViewById(R.id.tv_title);
            vHolder.iv_del = convertView.findViewById(R.id.iv_del);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHold) convertView.getTag();
        }

        vHolder.tv_title.setText(historys.get(position).searchName);
        // A new listener is attached on every bind, so a reused row reports the position it now
        // shows, not the one it was created for.
        vHolder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemDelListener.OnDelete(position);
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_title;
        private ImageView iv_del;
    }
}
