// Stand-in for a push SDK logger: b and e log errors, d debug, to android.util.Log.
package cn.jiguang.commons.a;

import android.util.Log;

public class ee {
    public static void b(String tag, String msg, Throwable cause) {
        Log.e(tag, msg, cause);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
