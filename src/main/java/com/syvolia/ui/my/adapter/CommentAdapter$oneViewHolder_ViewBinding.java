/*
 * Finds the eight views of a comment row (rating bar, picture grid, texts and avatar image) in a
 * root view by id and assigns them to the holder's fields. unbind then clears them. unbind is
 * allowed once after construction; a second call finds no target and throws IllegalStateException.
 */
package com.syvolia.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.MyGridView;

public class CommentAdapter$oneViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared and makes a repeated unbind
   * fail.
   */
  private CommentAdapter.oneViewHolder target;

  @UiThread
  public CommentAdapter$oneViewHolder_ViewBinding(CommentAdapter.oneViewHolder target,
      View source) {
    this.target = target;

    target.rating_bar_spoken = Utils.findRequiredViewAsType(source, R.id.rating_bar_spoken, "field 'rating_bar_spoken'", RatingBar.class);
    // The grid is requested as MyGridView, so the layout element with this id must be of that type
    // or the lookup fails with the quoted field name.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_off_content = Utils.findRequiredViewAsType(source, R.id.tv_off_content, "field 'tv_off_content'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so its views can still be set
    // to null afterwards.
    CommentAdapter.oneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating_bar_spoken = null;
    target.gridview = null;
    target.tv_comment = null;
    target.tv_off_content = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_state = null;
  }
}
