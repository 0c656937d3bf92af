// Stand-in for the push SDK core's logger: writes to android.util.Log.
package cn.jiguang.log;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable th) {
        Log.i(tag, msg, th);
    }
}
