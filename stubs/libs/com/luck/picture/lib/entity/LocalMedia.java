// Stand-in for the PictureSelector 2.x library: a small working replacement, see README.
package com.luck.picture.lib.entity;

/**
 * Stand-in for the PictureSelector 2.x library's picked item: the path of the picked image's copy
 * in the cache dir, and the path of its crop where a crop was asked.
 */
public class LocalMedia {

    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
