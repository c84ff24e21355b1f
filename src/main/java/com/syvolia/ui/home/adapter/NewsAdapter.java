/*
 * Fills a ListView with messages from the public datas list, using a ViewHold kept in each row's
 * tag so that a row's views are found only once, when it is inflated.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.NewsBean;

import java.util.ArrayList;

/**
 * 消息适配器: one row per message, with its title, content and time.
 */
public class NewsAdapter extends BaseAdapter {
    /**
     * Callers swap this list and call notifyDataSetChanged.
     */
    public ArrayList<NewsBean.Data> datas;
    private Activity mContext;

    public NewsAdapter(Activity mContext, ArrayList<NewsBean.Data> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null datas list shows no rows rather than failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vHolder;
        // A new row is inflated and its three text views stored in a ViewHold tag; a recycled row
        // gets them back from the tag without another lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_news, null);
            vHolder = new ViewHold();
            vHolder.tv_title = convertView.findViewById(R.id.tv_title);
            vHolder.tv_content = convertView.findViewById(R.id.tv_content);
            vHolder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHold) convertView.getTag();
        }
        // The row is read straight from datas by position, so the list must not shrink between
        // getCount and getView.
        NewsBean.Data bean = datas.get(position);
        // System messages carry msgTitle, push messages notificationTitle.
        vHolder.tv_title.setText(TextUtils.isEmpty(bean.msgTitle) ? bean.notificationTitle : bean.msgTitle);
        vHolder.tv_content.setText(bean.msgContent);
        // addTime is shown as sent, with no formatting.
        vHolder.tv_time.setText(bean.addTime);
        return convertView;
    }

    /**
     * Holds one row's three text views so that scrolling skips findViewById.
     */
    private static class ViewHold {
        private TextView tv_title, tv_content, tv_time;
    }
}
