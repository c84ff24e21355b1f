/*
 * Shows a list of logistics entries, each with a content line and a time, laid out as a timeline
 * in which the first row stands out. getView fills rows from the public list field and reuses row
 * views through a tagged ViewHold. Position 0 gets the indexBar colour, its own icon and a hidden
 * line. Every other row gets the titleText9 colour, a different icon and a visible line.
 */
package com.syvolia.ui.order.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.LogisticsBean;

import java.util.ArrayList;

public class LofisticsAdapter extends BaseAdapter {


    private Activity mContext;
    /**
     * This field is public, so other code may replace or edit it; the list redraws only after
     * notifyDataSetChanged is called.
     */
    public ArrayList<LogisticsBean.List> list;

    public LofisticsAdapter(Activity context, ArrayList<LogisticsBean.List> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lofistics, null);
            viewHold = new ViewHold();
            viewHold.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHold.iv_over = (ImageView) convertView.findViewById(R.id.iv_over);
            viewHold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHold.v_line = convertView.findViewById(R.id.v_line);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Both branches set all four properties because a recycled row keeps whatever its last
        // bind left. If only the first branch set them, a row reused from position 0 would stay
        // highlighted.
        if (position == 0) {
            viewHold.tv_content.setTextColor(mContext.getResources().getColor(R.color.indexBar));
            viewHold.tv_time.setTextColor(mContext.getResources().getColor(R.color.indexBar));
            viewHold.v_line.setVisibility(View.INVISIBLE);
            viewHold.iv_over.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.iv_ret_over));
        } else {
            viewHold.tv_content.setTextColor(mContext.getResources().getColor(R.color.titleText9));
            viewHold.tv_time.setTextColor(mContext.getResources().getColor(R.color.titleText9));
            viewHold.v_line.setVisibility(View.VISIBLE);
            viewHold.iv_over.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.iv_hui_over));
        }
        // Content and time are shown exactly as stored in the entry, with no formatting.
        viewHold.tv_content.setText(list.get(position).content);
        viewHold.tv_time.setText(list.get(position).time);
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_content;
        private ImageView iv_over;
        private TextView tv_time;
        private View v_line;

    }
}
