// Stand-in for the PictureSelector 2.x library: a small working replacement, see README.
package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector 2.x library's media types: the app only picks images.
 */
public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
