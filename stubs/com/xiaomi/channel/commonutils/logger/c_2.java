// Stand-in for the Xiaomi push logger: c logs debug to android.util.Log.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class c_2 {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}
