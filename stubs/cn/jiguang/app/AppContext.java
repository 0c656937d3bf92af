// Stand-in for the push SDK's holder of the application context.
package cn.jiguang.app;

import android.content.Context;

public class AppContext {
    private static Context context;

    /** The application context the core's INIT kept; null before INIT. */
    public static Context get() {
        return context;
    }

    public static void set(Context app) {
        context = app;
    }
}
