// Stand-in for the push SDK's push status: whether push was unregistered, as the core keeps it
// in shared preferences.
package cn.jiguang.prefs;

import android.content.Context;

public class PushStatus {
    public static final String FILE = "cn.jpush.android.push_status";
    public static final String KEY_UNREGISTERED = "unregistered";

    public static boolean isUnregistered(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY_UNREGISTERED, false);
    }
}
