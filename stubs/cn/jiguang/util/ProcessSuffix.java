// Stand-in for the push SDK's process suffix: "" in the main process, else the part of the
// process name after ':' (for "pkg:remote", "remote").
package cn.jiguang.util;

import android.app.Application;
import android.content.Context;

public class ProcessSuffix {
    public static String get(Context context) {
        String name = Application.getProcessName();
        if (name == null || name.equals(context.getPackageName())) {
            return "";
        }
        return name.substring(name.indexOf(':') + 1);
    }
}
