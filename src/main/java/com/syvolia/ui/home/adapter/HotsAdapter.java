/*
 * Lists popular search terms, one text row per entry showing its hotName. Rows are reused through
 * a holder kept in each view's tag, and the adapter has no click handling of its own.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.HotandHistoryBean;

import java.util.ArrayList;

/**
 * 热门搜索适配器
 */
public class HotsAdapter extends BaseAdapter {
    private ArrayList<HotandHistoryBean.Hot> hots;
    private Activity mContext;

    public HotsAdapter(Activity mContext, ArrayList<HotandHistoryBean.Hot> hots) {
        this.mContext = mContext;
        this.hots = hots;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return hots != null && hots.size() != 0 ? hots.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vHolder;
        // Only a new row is inflated and searched for its title view; a reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_hots, null);
            vHolder = new ViewHold();
            vHolder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHold) convertView.getTag();
        }

        vHolder.tv_title.setText(hots.get(position).hotName);
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_title;
    }
}
