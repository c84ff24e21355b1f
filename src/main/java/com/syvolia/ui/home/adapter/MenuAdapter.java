/*
 * Shows the category names as a menu in which one row, chosen through setSelectItem, is drawn
 * highlighted. Every row is restyled on each bind, so a recycled view never keeps an old
 * highlight.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvolia.R;

import java.util.List;

/**
 * 分类菜单适配器: one row per category name; the selected row is highlighted.
 */
public class MenuAdapter extends BaseAdapter {
    private List<String> menuList;
    private Activity mContext;
    /**
     * Position of the highlighted row; it starts at 0, so the first category is highlighted before
     * any selection is made.
     */
    private int selectItem = 0;

    public MenuAdapter(Activity mContext, List<String> menuList) {
        this.mContext = mContext;
        this.menuList = menuList;
    }

    /**
     * Marks the row to highlight; the caller then redraws the list.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return menuList != null ? menuList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_menu, null);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(menuList.get(position));
        boolean selected = position == selectItem;
        // Both branches set the colours because a recycled row may carry another position's
        // highlight: the selected row gets a white background with accent text, the others a grey
        // background with dark text.
        convertView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        tv_name.setTextColor(selected ? mContext.getResources().getColor(R.color.colorAccent) : Color.parseColor("#333333"));
        return convertView;
    }
}
