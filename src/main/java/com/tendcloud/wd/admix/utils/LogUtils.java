package com.tendcloud.wd.admix.utils;

import android.util.Log;

/**
 * The library's log, written to android.util.Log.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
