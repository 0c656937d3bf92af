// Stand-in for the push SDK's config entry: a key in a shared preferences file, with a default
// and, for saving, a value.
package cn.jiguang.prefs;

public class ConfigItem<T> {
    final String file;
    final String key;
    final T def;
    T value;

    public ConfigItem(String file, String key, T def) {
        this.file = file;
        this.key = key;
        this.def = def;
    }

    /** A copy of this item carrying the value to save. */
    public ConfigItem<T> withValue(T value) {
        ConfigItem<T> item = new ConfigItem<>(file, key, def);
        item.value = value;
        return item;
    }
}
