/*
 * Lists a shop's goods with the shared GoodsHolder card but without LoadMoreAdapter, so every row
 * is a goods item and the item count equals the list size. Taps go to the listener set through
 * setOnItemClickListener.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolia.R;
import com.syvolia.medol.ShopsListDetailsBean;

import java.util.ArrayList;

/**
 * 店铺商品适配器: one goods card per item of a shop, without a footer.
 */
public class ShopsAdapter extends RecyclerView.Adapter<IndexAdapter.GoodsHolder> {
    private ArrayList<ShopsListDetailsBean.ShopGoods> mDatas;
    private Activity mContext;
    private OnItemClickListener onItemClickListener;

    public ShopsAdapter(Activity mContext, ArrayList<ShopsListDetailsBean.ShopGoods> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public IndexAdapter.GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndexAdapter.GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IndexAdapter.GoodsHolder holder, final int position) {
        ShopsListDetailsBean.ShopGoods bean = mDatas.get(position);
        // String.valueOf turns the price into its text form, so a double 25.0 shows as ¥25.0.
        holder.bind(mContext, bean.picUrl, bean.goodsName, String.valueOf(bean.retailPrice), bean.salesVolume);
        // The listener field is read at tap time, not at bind time, so a listener set later still
        // works; with none set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike LoadMoreAdapter, no footer row is added; a null list shows nothing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Keeps the list passed in, not a copy, and redraws every row.
     */
    public void setData(ArrayList<ShopsListDetailsBean.ShopGoods> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A separate interface from LoadMoreAdapter.ItemClickListener, because this class does not
     * extend LoadMoreAdapter.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
