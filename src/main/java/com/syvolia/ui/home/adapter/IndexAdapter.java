/*
 * Supplies the home feed's goods cards to LoadMoreAdapter, which adds the footer and the click
 * handling; this class only builds each card and fills it from an IndexDataBean.Obj. GoodsHolder
 * finds the card's views once and is reused by the search and shop adapters.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.IndexDataBean;

import java.util.ArrayList;

/**
 * 首页商品适配器: one goods card per item and the load-more footer.
 */
public class IndexAdapter extends LoadMoreAdapter<IndexDataBean.Obj> {

    public IndexAdapter(Activity mContext, ArrayList<IndexDataBean.Obj> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Every row that is not the footer is a goods card, so one holder type covers all items.
        return new GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_goods, parent, false));
    }

    @Override
    void bindItem(RecyclerView.ViewHolder holder, IndexDataBean.Obj bean) {
        // The cast holds because footers never reach bindItem and createItemHolder only makes
        // GoodsHolder rows.
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        // The feed may send the price as the String retailPrice or as the double retaiPrice.
        goodsHolder.bind(mContext, bean.picUrl, bean.goodsName,
                TextUtils.isEmpty(bean.retailPrice) ? String.valueOf(bean.retaiPrice) : bean.retailPrice, bean.salesVoume);
    }

    /**
     * The listener gets the tapped row's position, which is also its index in the data list
     * because the footer comes last.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setItemClickListener(onItemClickListener);
    }

    public interface OnItemClickListener extends ItemClickListener {
    }

    /**
     * A goods card (item_index_goods), shared by the goods lists of this package.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name, tv_price, tv_sales;

        GoodsHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_sales = view.findViewById(R.id.tv_sales);
        }

        /** A missing sales count shows as 0. */
        void bind(Activity context, String picUrl, String goodsName, String price, String sales) {
            Glide.with(context).load(picUrl).placeholder(R.mipmap.ic_launcher).dontAnimate().into(iv_img);
            tv_name.setText(goodsName);
            // The price text is shown as given after the yuan sign, with no formatting; a double
            // price of 19.9 arrives as "19.9" and shows as ¥19.9.
            tv_price.setText("¥" + price);
            tv_sales.setText("销量" + (sales == null ? "0" : sales));
        }
    }
}
