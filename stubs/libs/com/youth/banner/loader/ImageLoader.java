// Stand-in for the youth Banner 1.4 library: a small working replacement, see README.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the youth Banner 1.4 library's image loader: the Banner hands each page's
 * ImageView and its entry from setImages to displayImage, which the app fills (with Glide).
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
