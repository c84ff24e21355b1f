package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvolia.R;

import java.util.ArrayList;

/**
 * A list of rows with one load-more footer row, which is always last. Only the rows report clicks;
 * the footer never does.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    protected Activity mContext;
    private ArrayList<T> mDatas;
    private int footer_state = LOADING_MORE;
    private ItemClickListener onItemClickListener;

    LoadMoreAdapter(Activity mContext, ArrayList<T> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /** The row of one item. */
    abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    abstract void bindItem(RecyclerView.ViewHolder holder, T bean);

    /** The footer's state for the state last set; an adapter may know better. */
    int footerState(int state) {
        return state;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_load_more_layout, parent, false));
        }
        return createItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bind(mContext, position == 0 ? 0 : footerState(footer_state));
            return;
        }
        bindItem(holder, mDatas.get(position));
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
    public void setData(ArrayList<T> mDatas) {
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

    void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** What each adapter's own OnItemClickListener is. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The load-more footer (recycler_load_more_layout).
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;
        private TextView tv_state, tv_line1, tv_line2;

        FootViewHolder(View view) {
            super(view);
            mProgressBar = view.findViewById(R.id.progressbar);
            tv_state = view.findViewById(R.id.foot_view_item_tv);
            tv_line1 = view.findViewById(R.id.tv_line1);
            tv_line2 = view.findViewById(R.id.tv_line2);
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
