// Stand-in for the JPush logger: d logs debug, w and ww warnings, to android.util.Log.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void ww(String tag, String msg) {
        Log.w(tag, msg);
    }
}
