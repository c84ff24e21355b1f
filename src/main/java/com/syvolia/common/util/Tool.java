package com.syvolia.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Tool {

    /**
     * The app's version name, "" if the package manager does not know it.
     */
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
