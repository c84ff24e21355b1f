/*
 * Feeds a two-level expandable list in which each group is one ShouHouBean.Data record and its
 * children are that record's refundGoods entries. Group rows show the refund id and a status
 * label. Child rows show a goods name, price, count, picture and the group's refund amount, and
 * only the last child of a group shows the dividers and button bar. Rows are recycled through
 * holders kept in each view's tag. Clicks are passed to the OnItemClickListener given to
 * setOnItemClickListener, which has to be set before any row is tapped.
 */
package com.syvolia.ui.my.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.ShouHouBean;

import java.util.ArrayList;

public class ServiceOrderAdapter extends BaseExpandableListAdapter {

    /**
     * Used both to inflate rows and as the context Glide loads images with.
     */
    private Activity context;
    /**
     * The caller's list, kept as given; all row content is read straight from it.
     */
    private ArrayList<ShouHouBean.Data> rets;
    private OnItemClickListener onItemClickListener;

    public ServiceOrderAdapter(Activity context, ArrayList<ShouHouBean.Data> rets) {
        this.context = context;
        this.rets = rets;
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so an adapter built with null shows nothing.
        return rets != null && rets.size() != 0 ? rets.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects refundGoods to be non-null for every group that is asked about.
        return rets.get(groupPosition).refundGoods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // These return null, and getGroupId and getChildId below return 0 for every row; the view
        // methods read rets directly instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder holder;
        if (view == null) {
            // A row is inflated only when no recycled view is offered. Its holder is stored in the
            // tag, so a reused view skips the id lookups.
            view = View.inflate(context, R.layout.item_whole_order_group, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        holder.tv_order_number.setText("服务单号："+rets.get(groupPosition).refundId);
        // Status 1 and status 4 share the same label. Any value outside 1 to 6, for example 0 or
        // 7, falls through to the final label.
        if (rets.get(groupPosition).refundStatus==1) {
            holder.tv_order_state.setText("申请中");
        }else if (rets.get(groupPosition).refundStatus==2){
            holder.tv_order_state.setText("退款中");
        }else if (rets.get(groupPosition).refundStatus==3){
            holder.tv_order_state.setText("售后关闭");
        }else if (rets.get(groupPosition).refundStatus==4){
            holder.tv_order_state.setText("申请中");
        }else if (rets.get(groupPosition).refundStatus==5){
            holder.tv_order_state.setText("用户退货中");
        }else if (rets.get(groupPosition).refundStatus==6){
            holder.tv_order_state.setText("退款成功");
        }else {
            holder.tv_order_state.setText("拒绝退款");
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_whole_order_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        // The listener is set again on every bind, so the positions it captures follow the row
        // when a view is reused for a different item.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition,childPosition);
            }
        });

        // With three goods in a group, only childPosition 2 shows the dividers and button bar. The
        // other rows use GONE, so those views take no space.
        if (childPosition==rets.get(groupPosition).refundGoods.size()-1){
            holder.v_lines.setVisibility(View.VISIBLE);
            holder.ll_button.setVisibility(View.VISIBLE);
            holder.v_line2.setVisibility(View.VISIBLE);
        }else {
            holder.v_lines.setVisibility(View.GONE);
            holder.ll_button.setVisibility(View.GONE);
            holder.v_line2.setVisibility(View.GONE);
        }

        // An image is loaded only when a URL is present; the launcher icon shows while it loads,
        // and in place of a missing one, so a recycled row keeps no other goods' picture.
        if (!TextUtils.isEmpty(rets.get(groupPosition).refundGoods.get(childPosition).picUrl)) {
            Glide.with(context).load(rets.get(groupPosition).refundGoods.get(childPosition).picUrl)
                    .placeholder(R.mipmap.ic_launcher).dontAnimate().into(holder.iv_img);
        } else {
            Glide.clear(holder.iv_img);
            holder.iv_img.setImageResource(R.mipmap.ic_launcher);
        }

        // Only button three is shown and labelled here; the other five buttons keep whatever
        // visibility the layout gives them.
        holder.tv_button3.setVisibility(View.VISIBLE);
        holder.tv_button3.setText("查看详情");

        holder.tv_number.setText("x" + rets.get(groupPosition).refundGoods.get(childPosition).number);
        // INVISIBLE hides the spec text but keeps its space, so the row's layout does not shift.
        holder.tv_guige.setVisibility(View.INVISIBLE);
        holder.tv_sprice.setText("￥" + rets.get(groupPosition).refundGoods.get(childPosition).price);
        // refundPrice belongs to the group, so every child row of the same group shows the same
        // amount.
        holder.tv_must_price.setText("退款金额：￥" + rets.get(groupPosition).refundPrice);
        holder.tv_title.setText(rets.get(groupPosition).refundGoods.get(childPosition).goodsName);

        // A tap on button three calls onInfo, while a tap elsewhere on the row calls onItemClick
        // through the item listener.
        holder.tv_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onInfo(groupPosition,childPosition);
            }
        });
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so clicks reach the code only through the listeners
        // set in getChildView.
        return false;
    }

    /**
     * Both callbacks receive a group index into rets and a child index into that group's
     * refundGoods.
     */
    public interface OnItemClickListener {
        void onItemClick(int group,int child);

        void onInfo(int group,int child);


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.v_line2)
        View v_line2;
        @BindView(R.id.tv_button1)
        TextView tv_button1;
        @BindView(R.id.tv_button2)
        TextView tv_button2;
        @BindView(R.id.tv_button3)
        TextView tv_button3;
        @BindView(R.id.tv_button4)
        TextView tv_button4;
        @BindView(R.id.tv_button5)
        TextView tv_button5;
        @BindView(R.id.tv_button6)
        TextView tv_button6;
        /**
         * The row's root view. It has no binding annotation and is set by hand in the constructor,
         * so the whole-row click listener can be attached to it.
         */
        public View item;
        @BindView(R.id.tv_sprice)
        TextView tv_sprice;
        @BindView(R.id.tv_must_price)
        TextView tv_must_price;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_guige)
        TextView tv_guige;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.v_lines)
        View v_lines;
        @BindView(R.id.ll_button)
        LinearLayout ll_button;

        ChildViewHolder(View item) {
            // ButterKnife.bind fills every annotated field; item is assigned separately because it
            // carries no annotation.
            ButterKnife.bind(this, item);
            this.item = item;
        }
    }

}
