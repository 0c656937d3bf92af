// Stand-in for the push SDK core's dispatcher: answers each action code from Android's own APIs
// and from what earlier calls stored.
package cn.jiguang.commons.dispatch;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.jiguang.app.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class JDispatcher {
    private static final List<JCallback> callbacks = new ArrayList<>();
    /** The bundles each storing command sent, merged per command code. */
    private static final Map<Integer, Bundle> stored = new HashMap<>();
    /** The bundles sendAction sent, by action name, in order. */
    private static final Map<String, Bundle> actions = new LinkedHashMap<>();

    public static void register(JCallback callback) {
        callbacks.add(callback);
    }

    /**
     * What CONFIG (10), SYNC_USER_CONFIG (11), ON_REGISTER (12), ON_LOGIN (13), si (15) or cm (16)
     * sent, merged into one bundle; null when none came.
     */
    public static Bundle stored(int cmd) {
        return stored.get(cmd);
    }

    /** Anything that fails comes back as an unchecked exception. */
    public static Object dispatch(Context context, int cmd, String action, Bundle bundle, Object... args) {
        try {
            return answer(context, cmd, action, bundle, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object answer(Context c, int cmd, String action, Bundle bundle, Object[] args) throws Exception {
        return switch (cmd) {
            case 23 -> {
                // INIT keeps the application context; another application starts an empty core.
                Context app = c.getApplicationContext();
                if (app != AppContext.get()) {
                    callbacks.clear();
                    stored.clear();
                    actions.clear();
                }
                AppContext.set(app);
                yield null;
            }
            case 10 -> {
                // CONFIG keeps the app key; that is all the config this core loads, so the
                // callbacks hear at once.
                keep(cmd, bundle);
                for (JCallback callback : new ArrayList<>(callbacks)) {
                    callback.onEvent(c, cmd, action, bundle);
                }
                yield null;
            }
            case 11, 12, 13, 15, 16 -> {
                keep(cmd, bundle);
                yield null;
            }
            case 25 -> actions.put(action, bundle);
            case 26 -> bundle == null ? null : actions.get(bundle.getString("action"));
            case 14 -> data(c, (Integer) args[0], args.length > 1 && (Boolean) args[1]);
            case 17 -> c.getPackageManager().getPackageInfo((String) args[0], (Integer) args[1]);
            case 18 -> enabled((Integer) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case 19 -> gps(c);
            case 20, 22 -> {
                // Every installed package, whatever GET_APP_LIST's white-list flag and key say.
                List<String> names = new ArrayList<>();
                for (PackageInfo info : c.getPackageManager().getInstalledPackages(0)) {
                    names.add(info.packageName);
                }
                yield names;
            }
            case 21 -> new JSONObject().put("model", Build.MODEL).put("brand", Build.BRAND)
                    .put("manufacturer", Build.MANUFACTURER).put("release", Build.VERSION.RELEASE)
                    .put("sdk", Build.VERSION.SDK_INT);
            case 24 -> {
                // The config for id k is the JSON text a cm bundle carried under "k".
                String json = stored.containsKey(16) ? stored.get(16).getString(String.valueOf(args[0])) : null;
                yield json == null ? null : new JSONObject(json);
            }
            case 27 -> {
                Intent battery = c.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null) {
                    yield null;
                }
                int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                yield new JSONObject()
                        .put("isCharging", status == BatteryManager.BATTERY_STATUS_CHARGING
                                || status == BatteryManager.BATTERY_STATUS_FULL)
                        .put("plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
            }
            default -> null;
        };
    }

    private static void keep(int cmd, Bundle bundle) {
        Bundle all = stored.computeIfAbsent(cmd, k -> new Bundle());
        if (bundle != null) {
            all.putAll(bundle);
        }
    }

    private static Bundle user() {
        return stored.getOrDefault(11, Bundle.EMPTY);
    }

    /** Whether the int array or list under key holds id. */
    private static boolean listed(Bundle bundle, String key, int id) {
        Object list = bundle.get(key);
        if (list instanceof int[] ids) {
            return Arrays.stream(ids).anyMatch(v -> v == id);
        }
        return list instanceof List<?> l && l.contains(id);
    }

    private static boolean granted(Context c, String... permissions) {
        for (String permission : permissions) {
            if (c.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * GET_ENABLE_METHOD. With the user config, an id in the synced DISABLE_DATA list is off and,
     * once an ENABLE_DATA list came, an id missing from it is off too. The register flag turns
     * every id off after auth=false was synced, and the foreground flag needs isForeground=true.
     * This core keeps no call history, so the frequency and count flags narrow nothing.
     */
    private static boolean enabled(int id, boolean useUser, boolean pro, boolean fore) {
        Bundle user = user();
        if (useUser && (listed(user, "DISABLE_DATA", id)
                || user.containsKey("ENABLE_DATA") && !listed(user, "ENABLE_DATA", id))) {
            return false;
        }
        if (pro && !user.getBoolean("auth", true)) {
            return false;
        }
        return !fore || user.getBoolean("isForeground");
    }

    /**
     * GET_DATA. A group the user config disabled gives null unless simulateSupported is set, and
     * so does one the app lacks the permission for. IMEI and IMSI (2004, 2005) are closed to
     * ordinary apps, and OAID and GAID (1900, 1901) need services the app does not hold.
     */
    private static Object data(Context c, int group, boolean simulateSupported) throws Exception {
        if (!simulateSupported && listed(user(), "DISABLE_DATA", group)) {
            return null;
        }
        DisplayMetrics m = c.getResources().getDisplayMetrics();
        Bundle reg = stored.get(12);
        return switch (group) {
            case 1001 -> Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            case 1002 -> Build.BRAND;
            case 1007 -> Build.FINGERPRINT;
            case 1009 -> Locale.getDefault().getLanguage();
            case 1011 -> Build.MANUFACTURER;
            case 1013 -> Build.MODEL;
            case 1014 -> Build.VERSION.RELEASE;
            case 1015 -> Build.PRODUCT;
            case 1017 -> m.widthPixels + "*" + m.heightPixels;
            case 1019 -> Build.DISPLAY;
            case 1020 -> String.format(Locale.US, "%.1f", Math.hypot(m.widthPixels / m.xdpi, m.heightPixels / m.ydpi));
            case 1022 -> {
                JSONArray results = new JSONArray();
                for (Map.Entry<String, Bundle> e : actions.entrySet()) {
                    JSONObject result = new JSONObject().put("action", e.getKey());
                    Bundle b = e.getValue() == null ? Bundle.EMPTY : e.getValue();
                    for (String key : b.keySet()) {
                        result.put(key, JSONObject.wrap(b.get(key)));
                    }
                    results.put(result);
                }
                yield results;
            }
            case 1026 -> TimeZone.getDefault().getID();
            case 1029 -> reg == null ? null : new JSONObject().put("uid", reg.getLong("uid")).put("regId", reg.getString("regId"));
            case 1032 -> String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
            case 2001 -> Build.getRadioVersion();
            case 2500 -> new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
            case 1504 -> granted(c, READ_PHONE_STATE) ? String.valueOf(c.getSystemService(TelephonyManager.class).getDataNetworkType()) : null;
            case 1506 -> granted(c, READ_PHONE_STATE) ? c.getSystemService(TelephonyManager.class).getNetworkOperator() : null;
            case 1010 -> granted(c, ACCESS_WIFI_STATE) ? wifi(c).getMacAddress() : null;
            case 1601 -> granted(c, ACCESS_WIFI_STATE, ACCESS_FINE_LOCATION) ? wifi(c).getBSSID() : null;
            case 1608 -> granted(c, ACCESS_WIFI_STATE, ACCESS_FINE_LOCATION) ? wifi(c).getSSID() : null;
            default -> null;
        };
    }

    private static WifiInfo wifi(Context c) {
        return c.getSystemService(WifiManager.class).getConnectionInfo();
    }

    /** The last known location of any enabled provider; null without a location permission. */
    private static Bundle gps(Context c) {
        if (!granted(c, ACCESS_COARSE_LOCATION) && !granted(c, ACCESS_FINE_LOCATION)) {
            return null;
        }
        LocationManager manager = c.getSystemService(LocationManager.class);
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null) {
                Bundle b = new Bundle();
                b.putDouble("lat", l.getLatitude());
                b.putDouble("lng", l.getLongitude());
                b.putLong("time", l.getTime());
                return b;
            }
        }
        return null;
    }
}
