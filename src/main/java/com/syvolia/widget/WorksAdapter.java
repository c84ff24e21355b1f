/*
 * Feeds a grid with image cells built from file paths, plus a trailing add cell while fewer than
 * six paths exist. Cell clicks go back to the owning WorksView. The add cell calls addWorksItem, a
 * picture calls setSelectWorks, and a delete icon removes the path, refreshes the grid, then calls
 * deleteWorks. The list is the same ArrayList that WorksView passes in, so removals here show up
 * there.
 */
package com.syvolia.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvolia.R;
import com.syvolia.common.util.L;

import java.util.ArrayList;

public class WorksAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    public WorksView       mWorksView;
    private Context        mContext;

    public ArrayList<String> mData;

    public WorksAdapter(Context context, ArrayList<String> data, WorksView worksView) {
        super();
        mInflater = LayoutInflater.from(context);
        mData = data;
        mWorksView = worksView;
        mContext = context;
    }

    public void setData(ArrayList<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mData == null) {
            return 1;
        }
        // Five paths give six cells, five pictures and the add cell; at six or more paths there is
        // no add cell.
        return mData.size() >= 6 ? mData.size() : (mData.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_works, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.item_works_image);
            holder.deleteImage = (ImageView) convertView
                    .findViewById(R.id.item_works_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position equal to the list size is the add cell; a null list shows only that cell.
        if (mData == null || mData.size() == position) {
            holder.deleteImage.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.icon_add_pic);
        } else {
            // Each entry is taken as a filesystem path and loaded through a file URI.
            Uri uri = Uri.parse("file://" + mData.get(position));
            L.e("-------->>" + uri);
            holder.image.setImageURI(uri);;
            holder.deleteImage.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind, because a recycled view would otherwise keep a handler
        // holding an older position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null || mData.size() == position) {
                    mWorksView.addWorksItem();
                } else {
                    mWorksView.setSelectWorks(position);
                }
            }
        });
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is removed before deleteWorks runs, so the listener sees the list
                // already shortened and position pointing past the removed entry.
                mData.remove(position);
                notifyDataSetChanged();
                mWorksView.deleteWorks(position);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        public RelativeLayout rootRel;
        public ImageView image;
        public ImageView deleteImage;
    }
}
