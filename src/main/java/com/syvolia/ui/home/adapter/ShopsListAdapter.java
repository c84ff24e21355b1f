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
import com.syvolia.medol.ShopsListBean;

import java.util.ArrayList;

/**
 * 商铺列表适配器: one row per shop and one load-more footer row, which is always last.
 */
public class ShopsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ShopsListBean.Obj> mDatas;
    private Activity mContext;
    private int footer_state = IndexAdapter.LOADING_MORE;
    /**
     * A value of 1, set through setData, shows the "no more data" footer whatever footer_state
     * holds.
     */
    private int totlePage;
    private OnItemClickListener onItemClickListener;

    public ShopsListAdapter(Activity mContext, ArrayList<ShopsListBean.Obj> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == IndexAdapter.TYPE_FOOTER) {
            return new IndexAdapter.FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_load_more_layout, parent, false));
        }
        return new ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shops_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof IndexAdapter.FootViewHolder) {
            ((IndexAdapter.FootViewHolder) holder).bind(mContext,
                    position == 0 ? 0 : totlePage == 1 ? IndexAdapter.NO_MORE : footer_state);
            return;
        }
        ShopsListBean.Obj bean = mDatas.get(position);
        ShopHolder shopHolder = (ShopHolder) holder;
        Glide.with(mContext).load(bean.shopImg).placeholder(R.mipmap.ic_launcher).dontAnimate().into(shopHolder.iv_img);
        shopHolder.tv_name.setText(bean.shopName);
        // shopCategory "2" is an enterprise shop, "1" a personal one (as the shop applications send).
        shopHolder.tv_category.setText("2".equals(bean.shopCategory) ? "企业商铺" : "个人商铺");
        // Only shop rows report clicks; the footer never does.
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
    public void setData(ArrayList<ShopsListBean.Obj> mDatas, int totlePage) {
        this.mDatas = mDatas;
        this.totlePage = totlePage;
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

    static class ShopHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name, tv_category;

        ShopHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_category = (TextView) view.findViewById(R.id.tv_category);
        }
    }
}
