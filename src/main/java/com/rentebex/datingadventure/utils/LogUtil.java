/*
 * Forwards debug messages to Android's log under the fixed tag LogUtil.
 */
package com.rentebex.datingadventure.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("LogUtil", msg);
    }
}
