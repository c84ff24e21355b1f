/*
 * Adapts search results to the shared goods card and the LoadMoreAdapter footer, turning each
 * ShopSearchListBean.Obj's fields into the strings that GoodsHolder.bind takes.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvolia.R;
import com.syvolia.medol.ShopSearchListBean;

import java.util.ArrayList;

/**
 * 搜索结果商品适配器: one goods card per item and the load-more footer.
 */
public class ShopSearchMoreAdapter extends LoadMoreAdapter<ShopSearchListBean.Obj> {

    public ShopSearchMoreAdapter(Activity mContext, ArrayList<ShopSearchListBean.Obj> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Reuses the home feed's card layout and holder, so search results look like the home
        // list.
        return new IndexAdapter.GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_goods, parent, false));
    }

    @Override
    void bindItem(RecyclerView.ViewHolder holder, ShopSearchListBean.Obj bean) {
        // retailPrice is a boxed Double and may be null.
        ((IndexAdapter.GoodsHolder) holder).bind(mContext, bean.picUrl, bean.goodsName,
                bean.retailPrice == null ? "0" : String.valueOf(bean.retailPrice), bean.salesVoume);
    }

    /**
     * Tap positions index the search result list directly, since the footer is always the last
     * row.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setItemClickListener(onItemClickListener);
    }

    public interface OnItemClickListener extends ItemClickListener {
    }
}
