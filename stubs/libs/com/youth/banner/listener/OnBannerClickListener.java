// Stand-in for the youth Banner 1.4 library: a small working replacement, see README.
package com.youth.banner.listener;

/**
 * Stand-in for the youth Banner 1.4 library's click listener: position counts from 1, so
 * position 1 is the first entry given to setImages.
 */
public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
