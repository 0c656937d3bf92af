// Stand-in for the push SDK's app key lookup: the JPUSH_APPKEY meta-data in the manifest.
package cn.jiguang.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppKeyProvider {
    /** Null when the manifest carries no app key. */
    public static String get(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
