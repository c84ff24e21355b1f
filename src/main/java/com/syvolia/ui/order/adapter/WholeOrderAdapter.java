/*
 * Supplies an ExpandableListView with orders: each WholeOrderBean.Obj in rets is a group whose
 * header shows its order number and a status label, and each entry of its orderGoods list is a
 * child row with one item's picture, title, specifications, quantity and price. Row views are
 * recycled through a holder kept in the view's tag, so each bind sets every text and visibility
 * again. The last child of an order also shows a price line and action buttons chosen by
 * orderStatus. Taps go to the OnItemClickListener as group and child positions, and setData swaps
 * the list and redraws it.
 */
package com.syvolia.ui.order.adapter;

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
import com.syvolia.common.WholeOrderBean;

import java.util.ArrayList;

public class WholeOrderAdapter extends BaseExpandableListAdapter {

    /**
     * Activity used to inflate row layouts and passed to Glide as the scope of image loads.
     */
    private Activity context;
    /**
     * Stored by reference from the constructor or setData, so edits made to this list elsewhere
     * appear only after notifyDataSetChanged.
     */
    public ArrayList<WholeOrderBean.Obj> rets;
    /**
     * Read inside each click handler at the moment of the tap, so the listener current at click
     * time is the one that receives the positions.
     */
    private OnItemClickListener onItemClickListener;

    public WholeOrderAdapter(Activity context, ArrayList<WholeOrderBean.Obj> rets) {
        super();
        this.context = context;
        this.rets = rets;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the adapter can be attached before any data has
        // arrived.
        return rets == null || rets.size() == 0 ? 0 : rets.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child row per goods entry of the order at that position.
        return rets.get(groupPosition).orderGoods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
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
        // Declared unstable because getGroupId and getChildId return 0 for every position.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      GroupViewHolder groupViewHolder;
        // Inflates and binds only when no recycled view is offered; otherwise the holder stored in
        // the tag is reused, so view lookups happen once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_whole_order_group, null);
            groupViewHolder = new GroupViewHolder(convertView);

            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();

        }
        // For example, an orderSn of A1 shows the label prefix followed by A1.
        groupViewHolder.tv_order_number.setText("订单编号:"+rets.get(groupPosition).orderSn);
        // Status codes are compared as strings in this order. Codes 102, 103 and any code not
        // listed all end with the same cancelled label.
        if(rets.get(groupPosition).orderStatus.equals("101")){
            groupViewHolder.tv_order_state.setText("等待付款");
        }else if(rets.get(groupPosition).orderStatus.equals("102")){
            groupViewHolder.tv_order_state.setText("订单已取消");
        }else if(rets.get(groupPosition).orderStatus.equals("103")){
            groupViewHolder.tv_order_state.setText("订单已取消");
        }else if(rets.get(groupPosition).orderStatus.equals("201")){
            groupViewHolder.tv_order_state.setText("等待发货");
        }else if(rets.get(groupPosition).orderStatus.equals("202")){
            groupViewHolder.tv_order_state.setText("申请退款中");
        }else if(rets.get(groupPosition).orderStatus.equals("301")){
            groupViewHolder.tv_order_state.setText("等待收货");
        }else if(rets.get(groupPosition).orderStatus.equals("203")){
            groupViewHolder.tv_order_state.setText("已退款");
        }else if(rets.get(groupPosition).orderStatus.equals("204")){
            groupViewHolder.tv_order_state.setText("拒绝退款");
        }else if(rets.get(groupPosition).orderStatus.equals("401")){
            groupViewHolder.tv_order_state.setText("交易完成");
        }else{
            groupViewHolder.tv_order_state.setText("订单已取消");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder ;
        // Same recycling scheme as the group header: a holder is created only for a freshly
        // inflated view and then kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_whole_order_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();

        }
        // The click listener is replaced on every bind. A recycled row therefore reports the
        // positions it is showing now, not those of the row it was first created for.
        childViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition,childPosition);
            }
        });
        // Only the last goods row of an order shows the two divider views and the button bar, so
        // the order-level price and actions appear once below all its items. For an order with 3
        // goods, childPosition 2 shows them and 0 and 1 hide them. Both branches set all three
        // views because a recycled row may arrive in the other state.
        if(childPosition ==rets.get(groupPosition).orderGoods.size()-1){
            childViewHolder.v_lines.setVisibility(View.VISIBLE);
            childViewHolder.ll_button.setVisibility(View.VISIBLE);
            childViewHolder.v_line2.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.v_lines.setVisibility(View.GONE);
            childViewHolder.ll_button.setVisibility(View.GONE);
            childViewHolder.v_line2.setVisibility(View.GONE);
        }

        // Joins the specifications with commas and no trailing comma: ["red","XL"] gives "red,XL".
        // An empty array leaves the text empty.
        String guige ="";
        for(int i = 0;i<rets.get(groupPosition).orderGoods.get(childPosition).specifications.length;i++){
            if(i == rets.get(groupPosition).orderGoods.get(childPosition).specifications.length-1){
                guige+=rets.get(groupPosition).orderGoods.get(childPosition).specifications[i];
            }else{
                guige+=rets.get(groupPosition).orderGoods.get(childPosition).specifications[i]+",";
            }
        }
        // TextUtils.isEmpty is true for null as well as empty, so a missing URL also takes the
        // else branch. While loading, the launcher icon is shown as a placeholder, and dontAnimate
        // turns off Glide's transition when the image arrives.
        if(!TextUtils.isEmpty(rets.get(groupPosition).orderGoods.get(childPosition).picUrl)) {
            Glide.with(context).load(rets.get(groupPosition).orderGoods.get(childPosition).picUrl).placeholder(R.mipmap.ic_launcher).dontAnimate().into(childViewHolder.iv_img);
        }else{
            // a reused row would keep the previous goods' picture
            Glide.clear(childViewHolder.iv_img);
            childViewHolder.iv_img.setImageResource(R.mipmap.ic_launcher);
        }
        // A number of 2 shows as x2. The price is shown with the currency sign before it, as
        // received.
        childViewHolder.tv_number.setText("x"+rets.get(groupPosition).orderGoods.get(childPosition).number);
        childViewHolder.tv_guige.setText(guige);
        childViewHolder.tv_sprice.setText("¥"+rets.get(groupPosition).orderGoods.get(childPosition).shopPrice);
        childViewHolder.tv_title.setText(rets.get(groupPosition).orderGoods.get(childPosition).goodsName);


        // Every branch sets the price text and all six buttons, even on rows where ll_button is
        // hidden. This way a recycled row never keeps another order's state. Code 101 shows a
        // to-pay amount and buttons 1 and 2.
        if(rets.get(groupPosition).orderStatus.equals("101")){
            childViewHolder.tv_must_price.setText("需付金额"+rets.get(groupPosition).orderPrice);
            childViewHolder.tv_button1.setVisibility(View.VISIBLE);
            childViewHolder.tv_button2.setVisibility(View.VISIBLE);
            childViewHolder.tv_button3.setVisibility(View.GONE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("102")){
            childViewHolder.tv_must_price.setText("订单已取消");
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.VISIBLE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("103")){
            childViewHolder.tv_must_price.setText("订单已取消");
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.VISIBLE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("201")){
            childViewHolder.tv_must_price.setText("实付金额"+rets.get(groupPosition).orderPrice);
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.GONE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("202")){
            childViewHolder.tv_must_price.setText("申请退款中");
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.GONE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("203")){
            childViewHolder.tv_must_price.setText("实付金额"+rets.get(groupPosition).orderPrice);
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.VISIBLE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("204")){
            childViewHolder.tv_must_price.setText("实付金额"+rets.get(groupPosition).orderPrice);
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.GONE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else if(rets.get(groupPosition).orderStatus.equals("301")){
            childViewHolder.tv_must_price.setText("实付金额"+rets.get(groupPosition).orderPrice);
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.GONE);
            childViewHolder.tv_button4.setVisibility(View.VISIBLE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.VISIBLE);
        }else if(rets.get(groupPosition).orderStatus.equals("401")){
            childViewHolder.tv_must_price.setText("实付金额"+rets.get(groupPosition).orderPrice);
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.VISIBLE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            // Button 5 appears only when commentState is exactly the string "true"; any other
            // value hides it.
            if(rets.get(groupPosition).commentState.equals("true")){
                childViewHolder.tv_button5.setVisibility(View.VISIBLE);
            }else{
                childViewHolder.tv_button5.setVisibility(View.GONE);
            }
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }else{
            childViewHolder.tv_must_price.setText("订单已取消");
            childViewHolder.tv_button1.setVisibility(View.GONE);
            childViewHolder.tv_button2.setVisibility(View.GONE);
            childViewHolder.tv_button3.setVisibility(View.VISIBLE);
            childViewHolder.tv_button4.setVisibility(View.GONE);
            childViewHolder.tv_button5.setVisibility(View.GONE);
            childViewHolder.tv_button6.setVisibility(View.GONE);
        }
        // Each button maps to one callback: 1 oncancleClick, 2 onPayClick, 3 onDeleClick, 4
        // onCanClick, 5 onSaiDanClick, 6 onQureClick. The buttons are visible only on an order's
        // last row, so the childPosition they report is that order's last goods index. The
        // listeners are reattached on each bind for the same reason as the row click.
        childViewHolder.tv_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.oncancleClick(groupPosition,childPosition);
            }
        });
        childViewHolder.tv_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onPayClick(groupPosition,childPosition);
            }
        });
        childViewHolder.tv_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onDeleClick(groupPosition,childPosition);
            }
        });
        childViewHolder.tv_button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onCanClick(groupPosition,childPosition);
            }
        });
        childViewHolder.tv_button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onSaiDanClick(groupPosition,childPosition);
            }
        });
        childViewHolder.tv_button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onQureClick(groupPosition,childPosition);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes children unselectable. Row taps are handled instead by the click
        // listener attached to each row's root view.
        return false;
    }

    /**
     * ButterKnife.bind fills the two annotated fields through the matching binding class in this
     * package.
     */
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
        /**
         * Root view of the row, kept so getChildView can attach the row click listener. Unlike the
         * annotated fields, it is assigned directly after binding.
         */
        public View item;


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
            ButterKnife.bind(this, item);
            this.item = item;
        }
    }
    //点击事件
    public interface OnItemClickListener {

        /**
         * Every callback receives the order's index in rets and the goods index within that
         * order's orderGoods. onItemClick fires for a tap on any goods row, and the others fire
         * only from the buttons on an order's last row.
         */
        void oncancleClick(int groupPostionis, int postionis);
        void onDeleClick(int groupPostionis, int postionis);
        void onCanClick(int groupPostionis, int postionis);
        void onPayClick(int groupPostionis, int postionis);
        void onSaiDanClick(int groupPostionis, int postionis);
        void onQureClick(int groupPostionis, int postionis);
        void onItemClick(int groupPostionis, int postionis);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list asks for counts
     * again and rebinds visible rows. Passing null shows no groups, through the check in
     * getGroupCount.
     */
    public void setData(ArrayList<WholeOrderBean.Obj> rets) {
        this.rets = rets;
        notifyDataSetChanged();
    }
}
