/*
 * Binds one review row per ordered item: a picture, a star rating with a text label, a free-text
 * box and a WorksView area. The adapter keeps no answers itself. Every rating change, text edit
 * and WorksView add request is passed to the one OnItemClickListener with the row's position, so
 * that listener must be set before any row can fire. A ViewHold in each row's tag lets recycled
 * rows skip the view lookups and keeps the current TextWatcher so it can be swapped on rebind.
 */
package com.syvolia.ui.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.common.WholeOrderBean;
import com.syvolia.widget.WorksView;

import java.util.ArrayList;

public class AppraiseAdapter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<WholeOrderBean.OrderGoods> rets;
    private OnItemClickListener onItemClickListener;
    private WorksView dialog_note_fragment_layout;


    public AppraiseAdapter(Activity context, ArrayList<WholeOrderBean.OrderGoods> rets) {
        this.mContext = context;
        this.rets = rets;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows, so the adapter can exist before
        // any items are supplied.
        return rets==null||rets.size()==0 ? 0: rets.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed; the listener identifies rows by position
        // only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order_appraise, null);
            viewHold = new ViewHold();
            viewHold.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHold.dialog_note_fragment_layout = (WorksView) convertView.findViewById(R.id.dialog_note_fragment_layout);
            viewHold.et_context = (EditText) convertView.findViewById(R.id.et_context);
            viewHold.rating_bar_spoken = (RatingBar) convertView.findViewById(R.id.rating_bar_spoken);
            viewHold.tv_pingjia = (TextView) convertView.findViewById(R.id.tv_pingjia);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Each bind resets the row to five stars. A reused row's listener is dropped first and the
        // one below is attached only after this, so the reset is reported for no position.
        viewHold.rating_bar_spoken.setOnRatingBarChangeListener(null);
        viewHold.rating_bar_spoken.setRating(5);
        // Only the add request is forwarded, together with this row's own WorksView so the
        // listener can act on that view; delete and click events from the view are ignored here.
        viewHold.dialog_note_fragment_layout.setClickWorksViewListener(new WorksView.ClickWorksViewListener() {
            @Override
            public void addView() {
                onItemClickListener.worksOnclick(position,viewHold.dialog_note_fragment_layout);
            }

            @Override
            public void deleteWorksView(int position) {

            }

            @Override
            public void clickWorksView(int position) {

            }
        });
        viewHold.rating_bar_spoken.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is truncated, so 4.5 stars gives 4 and sets the label for four; a
                // rating of 0 matches no branch and leaves the previous label in place.
                int num = (int) rating;
                if (num == 5) {
                    viewHold.tv_pingjia.setText("非常好");
                }
                if (num == 4) {
                    viewHold.tv_pingjia.setText("好");

                }
                if (num == 3) {
                    viewHold.tv_pingjia.setText("一般");

                }
                if (num == 2) {
                    viewHold.tv_pingjia.setText("差");

                }
                if (num == 1) {
                    viewHold.tv_pingjia.setText("非常差");

                }
                // The untruncated value is reported, so in the example above the listener receives
                // 4.5 rather than 4.
                onItemClickListener.ratingChanged(position,rating);
            }
        });
        // A reused row's watcher goes, so the text is reported for this position alone.
        viewHold.et_context.removeTextChangedListener(viewHold.watcher);
        // The watcher is stored in the holder because removeTextChangedListener needs this same
        // instance on the next bind of the row.
        viewHold.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // This fires on every edit with the box's whole current text, so the latest call
                // for a position always carries that row's full text.
                onItemClickListener.editChanged(position,sequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        viewHold.et_context.addTextChangedListener(viewHold.watcher);

        // The launcher icon shows until the picture loads, and it also covers a recycled row's old
        // image in the meantime.
        Glide.with(mContext).load(rets.get(position).picUrl)
                .placeholder(R.mipmap.ic_launcher)
                .into(viewHold.iv_img);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_img;
        private WorksView dialog_note_fragment_layout;
        private EditText et_context;
        private RatingBar rating_bar_spoken;
        private TextView tv_pingjia;
        private TextWatcher watcher;


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * In all three callbacks, the position is an index into the list passed to the constructor.
     */
    public  interface OnItemClickListener {
        public  void worksOnclick(int position, WorksView dialog_note_fragment_layout);
        public  void editChanged(int position,String text);
        public  void ratingChanged(int position,float rating);
    }
}
