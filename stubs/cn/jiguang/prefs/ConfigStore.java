// Stand-in for the push SDK's config store: ConfigItems kept in shared preferences.
package cn.jiguang.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    /** The stored value, or the item's default when none is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T load(Context context, ConfigItem<T> item) {
        SharedPreferences prefs = context.getSharedPreferences(item.file, Context.MODE_PRIVATE);
        return prefs.contains(item.key) ? (T) prefs.getAll().get(item.key) : item.def;
    }

    /** Booleans are stored as such, any other value as its string. */
    public static void save(Context context, ConfigItem<?>[] items) {
        for (ConfigItem<?> item : items) {
            SharedPreferences.Editor editor = context.getSharedPreferences(item.file, Context.MODE_PRIVATE).edit();
            if (item.value instanceof Boolean b) {
                editor.putBoolean(item.key, b);
            } else {
                editor.putString(item.key, String.valueOf(item.value));
            }
            editor.commit();
        }
    }
}
