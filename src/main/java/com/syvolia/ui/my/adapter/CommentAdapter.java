/*
 * Feeds a RecyclerView with comment rows followed by a single footer row. getItemCount reports the
 * list size plus one, and getItemViewType marks the last position as the footer.
 * onCreateViewHolder then inflates either the comment layout or the load-more layout. Comment rows
 * fill the rating, avatar through Glide, texts and a nested picture grid. The footer's look
 * depends on totlePage from setData and footer_state from changeState, and both of those redraw
 * the whole list. Clicks on any row, footer included, go to the listener set through
 * setOnItemClickListener.
 */
package com.syvolia.ui.my.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.CommentsBean;
import com.syvolia.ui.home.adapter.CommentGridAdapter;
import com.syvolia.widget.MyGridView;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CommentsBean.Obj> mDatas;
    private Activity mContext;
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * These are footer states, compared only against footer_state, and are kept apart from the
     * view-type constants even where the values coincide.
     */
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    /**
     * Starts as LOADING_MORE and changes only through changeState.
     */
    int footer_state = LOADING_MORE;
    /**
     * This is the page count from the last setData, and it stays 0 until then. A value of 1 forces
     * the end-of-list footer whatever footer_state holds.
     */
    private int totlePage;
    private OnItemClickListener onItemClickListener;
    public CommentAdapter(Activity mContext, ArrayList<CommentsBean.Obj> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only TYPE_ITEM or TYPE_FOOTER.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_appraise, parent, false);
            return new oneViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_load_more_layout, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The click listener is set on every bound holder, footer included. A footer click reports
        // position mDatas.size().
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        if (holder instanceof oneViewHolder) {
            oneViewHolder oneHolder = (oneViewHolder) holder;
            // A new grid adapter is built on each bind from this record's picture URLs.
            CommentGridAdapter adapter=new CommentGridAdapter(mContext,mDatas.get(position).picUrls);
            oneHolder.gridview.setAdapter(adapter);

            oneHolder.tv_comment.setText(mDatas.get(position).content);
            // The official reply is shown, after a fixed label, only when both content and
            // officialContent are non-empty; otherwise it is hidden. Every path sets visibility,
            // because holders are recycled.
            if(mDatas.get(position).content!=null&&!TextUtils.isEmpty(mDatas.get(position).content)){
                if (mDatas.get(position).officialContent!=null&&!TextUtils.isEmpty(mDatas.get(position).officialContent)){
                    oneHolder.tv_off_content.setVisibility(View.VISIBLE);
                    oneHolder.tv_off_content.setText("官方回复："+mDatas.get(position).officialContent);
                }else {
                    oneHolder.tv_off_content.setVisibility(View.GONE);
                }

            }else {
                oneHolder.tv_off_content.setVisibility(View.GONE);
            }

            oneHolder.rating_bar_spoken.setRating(mDatas.get(position).star);
            Glide.with(mContext).load(mDatas.get(position).userImg).into(oneHolder.iv_img);
            oneHolder.tv_name.setText(mDatas.get(position).nickName);
            oneHolder.tv_time.setText(mDatas.get(position).addTime);


            // goodsName is shown only when the specifications array has at least one element. A
            // null or empty array gives blank text.
            if (mDatas.get(position).specifications == null || mDatas.get(position).specifications.length == 0) {
                oneHolder.tv_state.setText("");
            } else {
                oneHolder.tv_state.setText(mDatas.get(position).goodsName);

            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // A footer at position 0 means there are no comments, so progress and lines are hidden
            // and the text cleared. The block below still runs and can override this: with
            // totlePage 1 the lines become visible again and the end text is set.
            if (position == 0) {
                footHolder.mProgressBar.setVisibility(View.GONE);
                footHolder.tv_line1.setVisibility(View.GONE);
                footHolder.tv_line2.setVisibility(View.GONE);
                footHolder.tv_state.setText("");
            }

            // A single page means nothing more can load, so the footer goes straight to its end
            // state with both lines shown.
            if(totlePage==1){
                footHolder.mProgressBar.setVisibility(View.GONE);
                footHolder.tv_line1.setVisibility(View.VISIBLE);
                footHolder.tv_line2.setVisibility(View.VISIBLE);
                footHolder.tv_state.setText("没有更多数据");
            }else {
                // A footer_state other than LOADING_MORE or NO_MORE matches no case, so the footer
                // views keep their previous state.
                switch (footer_state) {
                    case LOADING_MORE:
                        footHolder.mProgressBar.setVisibility(View.VISIBLE);
                        footHolder.tv_line1.setVisibility(View.GONE);
                        footHolder.tv_line2.setVisibility(View.GONE);
                        footHolder.tv_state.setText("正在加载...");
                        break;
                    case NO_MORE:
                        footHolder.mProgressBar.setVisibility(View.GONE);
                        footHolder.tv_line1.setVisibility(View.VISIBLE);
                        footHolder.tv_line2.setVisibility(View.VISIBLE);
                        footHolder.tv_state.setText("我是有底线的");
                        // Only this branch sets a text colour; the other branches leave whatever
                        // colour the view already has.
                        footHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.load_more_text));
                        break;
                }
            }

        }
    }
    class oneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rating_bar_spoken)
        RatingBar rating_bar_spoken;
        @BindView(R.id.gridview)
        MyGridView gridview;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_off_content)
        TextView tv_off_content;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        public oneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so there is no footer. An empty non-null list gives 1 row: the
        // footer alone, at position 0.
        return mDatas!=null?mDatas.size()+1:0;
    }
    /**
     * Replaces the list reference and page count, then redraws every row, footer included.
     */
    public void setData(ArrayList<CommentsBean.Obj> mDatas,int totlePage){
        this.mDatas = mDatas;
        this.totlePage=totlePage;
        notifyDataSetChanged();
    }
    /**
     * The state should be LOADING_MORE or NO_MORE; the footer switch ignores any other value.
     */
    public void changeState(int state){
        footer_state = state;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // For example, 5 comments give a count of 6, so position 5 is the footer and positions 0
        // to 4 are comments.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }
    /**
     * Looks up the progress bar, status text and two line views by id once when the footer row is
     * created.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;
        private TextView tv_state,tv_line1,tv_line2;
        public FootViewHolder(View view) {
            super(view);
            mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            tv_state = (TextView) view.findViewById(R.id.foot_view_item_tv);
            tv_line1=(TextView) view.findViewById(R.id.tv_line1);
            tv_line2=(TextView) view.findViewById(R.id.tv_line2);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
