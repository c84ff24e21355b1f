package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.ShopSearchListBean;

import java.util.ArrayList;

/**
 * 搜索结果商品适配器: one goods card per item and one load-more footer row, which is always last.
 */
public class ShopSearchMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ShopSearchListBean.Obj> mDatas;
    private Activity mContext;
    private int footer_state = IndexAdapter.LOADING_MORE;
    private OnItemClickListener onItemClickListener;

    public ShopSearchMoreAdapter(Activity mContext, ArrayList<ShopSearchListBean.Obj> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == IndexAdapter.TYPE_FOOTER) {
            return new IndexAdapter.FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_load_more_layout, parent, false));
        }
        return new IndexAdapter.GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof IndexAdapter.FootViewHolder) {
            ((IndexAdapter.FootViewHolder) holder).bind(mContext, position == 0 ? 0 : footer_state);
            return;
        }
        ShopSearchListBean.Obj bean = mDatas.get(position);
        IndexAdapter.GoodsHolder goodsHolder = (IndexAdapter.GoodsHolder) holder;
        Glide.with(mContext).load(bean.picUrl).placeholder(R.mipmap.ic_launcher).dontAnimate().into(goodsHolder.iv_img);
        goodsHolder.tv_name.setText(bean.goodsName);
        // retailPrice is a boxed Double and may be null; string concatenation keeps that safe.
        goodsHolder.tv_price.setText("¥" + (bean.retailPrice == null ? "0" : bean.retailPrice));
        goodsHolder.tv_sales.setText("销量" + (bean.salesVoume == null ? "0" : bean.salesVoume));
        // Only goods rows report clicks; the footer never does.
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
        // One extra item for the footer. A null list gives 0 items and no footer.
        return mDatas != null ? mDatas.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() ? IndexAdapter.TYPE_FOOTER : IndexAdapter.TYPE_ITEM;
    }

    /**
     * Keeps the list passed in, not a copy, and redraws every row.
     */
    public void setData(ArrayList<ShopSearchListBean.Obj> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 1 shows "loading", 2 shows "no more".
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
