/*
 * Lists shops with the load-more footer from LoadMoreAdapter, showing each shop's image, name and
 * category in an item_shops_list row, and lets the page count passed to setData decide the
 * footer's state.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.ShopsListBean;

import java.util.ArrayList;

/**
 * 商铺列表适配器: one row per shop and the load-more footer.
 */
public class ShopsListAdapter extends LoadMoreAdapter<ShopsListBean.Obj> {
    /**
     * A value of 1, set through setData, shows the "no more data" footer whatever state was set.
     */
    private int totlePage;

    public ShopsListAdapter(Activity mContext, ArrayList<ShopsListBean.Obj> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Shop rows use their own layout and holder, not the goods card.
        return new ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shops_list, parent, false));
    }

    @Override
    void bindItem(RecyclerView.ViewHolder holder, ShopsListBean.Obj bean) {
        ShopHolder shopHolder = (ShopHolder) holder;
        Glide.with(mContext).load(bean.shopImg).placeholder(R.mipmap.ic_launcher).dontAnimate().into(shopHolder.iv_img);
        shopHolder.tv_name.setText(bean.shopName);
        // shopCategory "2" is an enterprise shop, "1" a personal one (as the shop applications send).
        shopHolder.tv_category.setText("2".equals(bean.shopCategory) ? "企业商铺" : "个人商铺");
    }

    @Override
    int footerState(int state) {
        // For example, after setData(list, 1) and then changeState(LOADING_MORE), this still
        // returns NO_MORE; with any other page count, the state that was set passes through. An
        // empty list never reaches this method, because position 0 gives a blank footer.
        return totlePage == 1 ? NO_MORE : state;
    }

    /**
     * Stores the page count before setData(ArrayList) redraws, so the footer is bound with the new
     * count.
     */
    public void setData(ArrayList<ShopsListBean.Obj> mDatas, int totlePage) {
        this.totlePage = totlePage;
        setData(mDatas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setItemClickListener(onItemClickListener);
    }

    public interface OnItemClickListener extends ItemClickListener {
    }

    /**
     * Caches the image, name and category views of one shop row.
     */
    static class ShopHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name, tv_category;

        ShopHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_name = view.findViewById(R.id.tv_name);
            tv_category = view.findViewById(R.id.tv_category);
        }
    }
}
