/*
 * Lists a goods item's attributes in a ListView, filling each item_lv row with the attribute name
 * and its value.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.ShopDetailsBean;

import java.util.ArrayList;

/**
 * 商品参数适配器: one row per goods attribute, its name and its value.
 */
public class LvAdapter extends BaseAdapter {
    private ArrayList<ShopDetailsBean.GoodsAttribute> attributes;
    private Activity mContext;

    public LvAdapter(Activity mContext, ArrayList<ShopDetailsBean.GoodsAttribute> attributes) {
        this.mContext = mContext;
        this.attributes = attributes;
    }

    @Override
    public int getCount() {
        // A null attribute list gives an empty list view instead of failing.
        return attributes != null ? attributes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled row keeps its views, which are found again on
        // each call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv, null);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_value = convertView.findViewById(R.id.tv_value);
        // The name and the value come from the same GoodsAttribute entry at this position.
        tv_name.setText(attributes.get(position).attribute);
        tv_value.setText(attributes.get(position).value);
        return convertView;
    }
}
