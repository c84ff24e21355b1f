package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.IndexDataBean;

import java.util.ArrayList;

/**
 * 首页商品适配器: one goods card per item and one load-more footer row, which is always last.
 */
public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    private ArrayList<IndexDataBean.Obj> mDatas;
    private Activity mContext;
    private int footer_state = LOADING_MORE;
    private OnItemClickListener onItemClickListener;

    public IndexAdapter(Activity mContext, ArrayList<IndexDataBean.Obj> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_load_more_layout, parent, false));
        }
        return new GoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bind(mContext, position == 0 ? 0 : footer_state);
            return;
        }
        IndexDataBean.Obj bean = mDatas.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        Glide.with(mContext).load(bean.picUrl).placeholder(R.mipmap.ic_launcher).dontAnimate().into(goodsHolder.iv_img);
        goodsHolder.tv_name.setText(bean.goodsName);
        // The feed may send the price as the String retailPrice or as the double retaiPrice.
        goodsHolder.tv_price.setText("¥" + (TextUtils.isEmpty(bean.retailPrice) ? String.valueOf(bean.retaiPrice) : bean.retailPrice));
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
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Keeps the list passed in, not a copy, and redraws every row.
     */
    public void setData(ArrayList<IndexDataBean.Obj> mDatas) {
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

    static class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name, tv_price, tv_sales;

        GoodsHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_sales = (TextView) view.findViewById(R.id.tv_sales);
        }
    }

    /**
     * The load-more footer (recycler_load_more_layout), shared by the footer adapters of this
     * package.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;
        private TextView tv_state, tv_line1, tv_line2;

        FootViewHolder(View view) {
            super(view);
            mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            tv_state = (TextView) view.findViewById(R.id.foot_view_item_tv);
            tv_line1 = (TextView) view.findViewById(R.id.tv_line1);
            tv_line2 = (TextView) view.findViewById(R.id.tv_line2);
        }

        /**
         * LOADING_MORE shows the spinner and "正在加载...", NO_MORE the bottom line; any other state
         * (an empty list) leaves the footer blank. In a staggered grid it spans every column.
         */
        void bind(Activity context, int state) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            mProgressBar.setVisibility(state == LOADING_MORE ? View.VISIBLE : View.GONE);
            tv_line1.setVisibility(state == NO_MORE ? View.VISIBLE : View.GONE);
            tv_line2.setVisibility(state == NO_MORE ? View.VISIBLE : View.GONE);
            if (state == LOADING_MORE) {
                tv_state.setText("正在加载...");
            } else if (state == NO_MORE) {
                tv_state.setText("我是有底线的");
                tv_state.setTextColor(context.getResources().getColor(R.color.load_more_text));
            } else {
                tv_state.setText("");
            }
        }
    }
}
