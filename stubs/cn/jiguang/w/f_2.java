// Stand-in for a push SDK logger: l logs errors, c warnings, i info, to android.util.Log.
package cn.jiguang.w;

import android.util.Log;

public class f_2 {
    public static void l(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
