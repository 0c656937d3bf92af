/*
 * Routes requests from the rest of the program through one dispatcher. Each public static method
 * packs its inputs into a Bundle or varargs, tags them with a command code from
 * JCommonBridge.Action, and passes them to JDispatcher through JCommonBridge, which uses
 * AppContext.get() unless a Context is given. Getters check the runtime type of the returned
 * Object and fall back to a default (empty string, "0*0", "0", null, false, -1 or a caller value)
 * on a mismatch or a caught Throwable. Server config setup is guarded by one static AtomicBoolean,
 * so it runs at most once per loaded class. DataCollectorDefaultApi is a lazily built singleton
 * whose persisted flag picks between one-argument and two-argument getData lookups.
 */
package cn.jiguang.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.app.AppContext;
import cn.jiguang.commons.dispatch.JCallback;
import cn.jiguang.commons.dispatch.JDispatcher;
import cn.jiguang.prefs.ConfigItem;
import cn.jiguang.prefs.ConfigStore;
import cn.jiguang.prefs.PushStatus;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppKeyProvider;
import cn.jiguang.util.ProcessSuffix;
import cn.jiguang.version.VersionConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members; the sole mutable static state is the initialized flag and the public
 * key strings below.
 */
public class JCommonHelper {
    private static final String TAG = "JCommonHelper";
    /**
     * Bundle key under which syncChannel sends the channel. The field is public and not final, so
     * reassigning it changes the key used by every later syncChannel call.
     */
    public static String KEY_CHANNEL = "KEY_CHANNEL";
    public static String KEY_PLATFORM_TYPE = "KEY_PLATFORM_TYPE";
    public static String KEY_PLATFORM_REGID = "KEY_PLATFORM_REGID";
    public static String ENABLE_DATA_KEY = "ENABLE_DATA";
    public static String DISABLE_DATA_KEY = "DISABLE_DATA";
    /**
     * Flipped from false to true by the first initServerConfig call that gets a non-empty app key.
     * compareAndSet lets only one of several concurrent callers win, so CallbackImpl is registered
     * and CONFIG dispatched once. Nothing here resets it, so later calls do nothing even with a
     * different key.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Pass-through layer: each method logs the command and forwards to JDispatcher unchanged, so
     * the result is whatever the dispatcher's handler returns, possibly null.
     */
    public static class JCommonBridge {

        /**
         * Integer command codes the dispatcher selects its handler by. Code 26 has no constant
         * here; invokeAction passes it as a literal.
         */
        static class Action {
            static final int CONFIG = 10;
            static final int SYNC_USER_CONFIG = 11;
            static final int ON_REGISTER = 12;
            static final int ON_LOGIN = 13;
            static final int GET_DATA = 14;
            static final int JSON_SI = 15;
            static final int JSON_CM = 16;
            static final int GET_PACKAGE_INFO = 17;
            static final int GET_ENABLE_METHOD = 18;
            static final int GPS = 19;
            static final int GET_APP_PACKAGE_NAMES = 20;
            public static final int GET_DEVICE_INFO = 21;
            public static final int GET_APP_LIST = 22;
            public static final int INIT = 23;
            public static final int GET_CONFIG = 24;
            public static final int INVOKE_ACTION = 25;
            public static final int GET_CHARGED_STATE = 27;
        }

        /**
         * Uses the process-wide AppContext.get() as the Context. Varargs reach the handler in the
         * order given, with primitives boxed.
         */
        public static Object dispatch(int cmd, String action, Bundle bundle, Object... args) {
            Logger.d(TAG, "onEvent: " + cmd + ", action:" + action);
            return JDispatcher.dispatch(AppContext.get(), cmd, action, bundle, args);
        }

        /**
         * Same forwarding as dispatch but with the caller's Context. init and initServerConfigImpl
         * use it so the Context they received is the one the handler sees.
         */
        public static Object dispatchWithContext(Context context, int cmd, String action, Bundle bundle, Object... args) {
            Logger.d(TAG, "onEvent c: " + cmd + ", action:" + action);
            return JDispatcher.dispatch(context, cmd, action, bundle, args);
        }

        /**
         * Registers the callback with JDispatcher directly, so an exception here propagates; the
         * private addCallback below catches it.
         */
        public static void addCallback(JCallback callback) {
            JDispatcher.register(callback);
        }
    }

    /**
     * init interface
     *
     * @param context android context
     */
    public static void init(Context context) {
        try {
            // Passes null for both action and bundle, so the varargs array is empty and INIT gets
            // only the Context.
            JCommonBridge.dispatchWithContext(context, JCommonBridge.Action.INIT, null, null);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in init: " + th.getMessage(), th);
        }
    }

    public static void noOp(String tag) {
    }


    /**
     * init server config interface
     */
    public static void initServerConfig(final Context context) {
        try {
            Logger.d(TAG, "initServerConfig");
            // An empty or null key returns before initialized is touched, so a later call that
            // does have a key can still run the setup.
            String appKey = AppKeyProvider.get(context);
            if (TextUtils.isEmpty(appKey)) {
                Logger.i(TAG, "initServerConfig appKey: " + appKey);
                return;
            }
            // The flag is set before the work, so if the setup below throws, the flag stays true
            // and later calls do not retry. The callback is registered before CONFIG is
            // dispatched, so it is in place when the dispatcher handles CONFIG.
            if (initialized.compareAndSet(false, true)) {
                addCallback(new CallbackImpl());
                initServerConfigImpl(context, appKey, VersionConfig.VERSION_NAME, VersionConfig.VERSION_CODE);
            }
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in initServerConfig: " + th.getMessage(), th);
        }
    }

    /**
     * Catches its own failure, so a registration error is logged and initServerConfig still goes
     * on to send CONFIG.
     */
    private static void addCallback(JCallback callback) {
        try {
            JCommonBridge.addCallback(callback);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in addCallback: " + th.getMessage(), th);
        }
    }


    private static void initServerConfigImpl(Context context, String appKey, String jversion, int jversionCode) {
        try {
            Logger.d(TAG, "initServerConfig imp");
            // CONFIG bundle keys: "appKey" (String), "jversion_name" (String) and "jversion"
            // (int), the last two taken from VersionConfig by the caller.
            Bundle config = new Bundle();
            config.putString("appKey", appKey);
            config.putString("jversion_name", jversion);
            config.putInt("jversion", jversionCode);
            JCommonBridge.dispatchWithContext(context, JCommonBridge.Action.CONFIG, null, config);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in init: " + th.getMessage(), th);
        }
    }

    /**
     * User Base Config
     *
     * @param config user params
     */
    public static void syncUserConfig(Bundle config) {
        try {
            Logger.d(TAG, "syncUserConfig");
            // Forwards the caller's Bundle as is. The sync*State and syncChannel methods below
            // send their own single-key Bundles under this same SYNC_USER_CONFIG code.
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, config);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in syncUserConfig: " + th.getMessage(), th);
        }
    }


    /**
     * Save uid password and registerid
     *
     * @param uid      uid
     * @param password password
     * @param regId    register id
     */
    public static void onRegister(long uid, String password, String regId) {
        try {
            Logger.d(TAG, "onRegister");
            // Bundle keys are "uid" (long), "regId" and "password" (Strings); a null regId or
            // password is stored as null under its key.
            Bundle bundle = new Bundle();
            bundle.putLong("uid", uid);
            bundle.putString("regId", regId);
            bundle.putString("password", password);
            JCommonBridge.dispatch(JCommonBridge.Action.ON_REGISTER, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in onRegister: " + th.getMessage(), th);
        }
    }

    public static void onLogin(long time) {
        try {
            Logger.d(TAG, "onLogin");
            Bundle data = new Bundle();
            // The time is sent under "serverTime" as a long.
            data.putLong("serverTime", time);
            JCommonBridge.dispatch(JCommonBridge.Action.ON_LOGIN, null, data);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in onLogin: " + th.getMessage(), th);
        }
    }

    public static void syncSi(Bundle data) {
        try {
            Logger.d(TAG, "si");
            // The caller's Bundle goes unchanged under JSON_SI; no action string is set.
            JCommonBridge.dispatch(JCommonBridge.Action.JSON_SI, null, data);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in si: " + th.getMessage(), th);
        }
    }

    public static String getImei() {
        // Delegates with an empty string as the fallback.
        return getImei2("");
    }

    public static String getImei2(String defValue) {
        try {
            // Asks the dispatcher for data group 2004. A null result, including the null getData
            // returns after its own exception, fails instanceof, so defValue comes back. For
            // example, an Integer result is logged and defValue returned.
            final Object result = getData(2004);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getImei() returned non-String object: " + result);
            return defValue;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getImei: " + th.getMessage(), th);
            return defValue;
        }
    }


    public static String getImsi2(String defValue) {
        try {
            // Same pattern as getImei2 for group 2004's neighbour 2005: a String result is
            // returned, anything else yields defValue.
            final Object result = getData(2005);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getImsi() returned non-String object: " + result);
            return defValue;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getImsi: " + th.getMessage(), th);
            return defValue;
        }
    }

    public static String getAndroidId() {
        try {
            // Fixed fallback of an empty string rather than a caller value.
            final Object result = getData(1001);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getAndroidId() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getAndroidId: " + th.getMessage(), th);
            return "";
        }
    }


    public static String getMac() {
        try {
            final Object result = getData(1010);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getMac() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getMac: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getModel() {
        try {
            // Uses the two-argument getData, so the handler also receives true. getModelString
            // asks for the same group 1013 with one argument.
            final Object result = getData(1013, true);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getModel() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getModel: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getManufacturer() {
        try {
            // One-argument lookup of group 1011; getManufacturerApi asks for the same group with
            // the extra true argument.
            final Object result = getData(1011);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getManufacturer() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getManufacturer: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getManufacturerApi() {
        try {
            // Same group as getManufacturer, but the Boolean true travels as a second vararg.
            final Object result = getData(1011, true);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getManufacturerApi() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getManufacturerApi: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getLanguage() {
        try {
            // String or empty string, following the shared getter pattern.
            final Object result = getData(1009);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getLanguage() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getLanguage: " + th.getMessage(), th);
            return "";
        }
    }


    public static String getTimeZone() {
        try {
            // Group 1026, empty string on any other type or a caught Throwable.
            final Object result = getData(1026);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getTimeZone() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getTimeZone: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getOsVersionName() {
        try {
            // Group 1014, empty string fallback.
            final Object result = getData(1014);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getOsVersionName() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getOsVersionName: " + th.getMessage(), th);
            return "";
        }
    }


    public static String getRomVersion() {
        try {
            // Group 1019, empty string fallback.
            final Object result = getData(1019);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getRomVersion() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getRomVersion: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getBrand() {
        try {
            // Group 1002, empty string fallback.
            final Object result = getData(1002);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getBrand() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getBrand: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getProduct() {
        try {
            // Group 1015, empty string fallback.
            final Object result = getData(1015);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getProduct() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getProduct: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getModelString() {
        try {
            // One-argument lookup of group 1013; the log text matches getModel, so the two share
            // log lines.
            final Object result = getData(1013);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getModel() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getModel: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getBaseBand() {
        try {
            // One-argument lookup of group 2001; getBaseBandApi asks for the same group with the
            // extra true.
            final Object result = getData(2001);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getBaseBand() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getBaseBand: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getNetworkOperator() {
        // Delegates with an empty string as the fallback.
        return getNetworkOperator2("");
    }

    public static String getNetworkOperator2(String defValue) {
        try {
            // Group 1506; a non-String result yields the caller's defValue.
            final Object result = getData(1506);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getNetworkOperator() returned non-String object: " + result);
            return defValue;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getNetworkOperator: " + th.getMessage(), th);
            return defValue;
        }
    }

    public static String getIntNetworkType2(String defValue) {
        try {
            // Accepts only a String result from group 1504; any other type yields defValue.
            final Object result = getData(1504);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getIntNetworkType() returned non-Integer object: " + result);
            return defValue;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getIntNetworkType: " + th.getMessage(), th);
            return defValue;
        }
    }

    public static String getFirstBootOrEmpty() {
        // Delegates to getFirstBoot2 with an empty string as the fallback.
        return getFirstBoot2("");
    }

    public static String getFirstBoot2(String defValue) {
        try {
            // Group 1032; a non-String result or a caught Throwable yields defValue.
            final Object result = getData(1032);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getFirstBoot() returned non-String object: " + result);
            return defValue;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getFirstBoot: " + th.getMessage(), th);
            return defValue;
        }
    }

    public static long getLongValue(String str) {
        return 0;
    }

    public static String getResolution() {
        try {
            // Fallback is the string "0*0", not an empty string, so callers that split on '*'
            // still get two parts.
            final Object result = getData(1017);
            if (result instanceof String) {
                return (String) result;
            }
            Logger.i(TAG, "getResolutione() returned non-String object: " + result);
            return "0*0";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getResolutione: " + th.getMessage(), th);
            return "0*0";
        }
    }

    public static boolean getRootState() {
        try {
            // A Boolean result is unboxed; null or any other type gives false.
            final Object result = getData(2500);
            if (result instanceof Boolean) {
                return (Boolean) result;
            }

            Logger.i(TAG, "getRootState() returned non-Boolean object: " + result);
            return false;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getRootState: " + th.getMessage(), th);
            return false;
        }
    }

    public static String getFingerprint() {
        try {
            // Group 1007, empty string fallback.
            final Object result = getData(1007);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getFingerprint() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getFingerprint: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getLocalSsid() {
        try {
            // Group 1608, empty string fallback.
            final Object result = getData(1608);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getLocalSsid() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getLocalSsid: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getLocalBssid() {
        try {
            // Group 1601, empty string fallback.
            final Object result = getData(1601);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getLocalBssid() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getLocalBssid: " + th.getMessage(), th);
            return "";
        }
    }


    public static String getScreenSize() {
        try {
            // Fallback is the string "0" rather than an empty string.
            final Object result = getData(1020);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getScreenSize() returned non-String object: " + result);
            return "0";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getScreenSize: " + th.getMessage(), th);
            return "0";
        }
    }

    public static JSONObject getNcidBox() {
        try {
            // Returns null on a mismatch, so callers must check for null before reading the
            // object.
            final Object result = getData(1029);
            if (result instanceof JSONObject) {
                return (JSONObject) result;
            }

            Logger.i(TAG, "getNcidBox() returned non-JSONObject object: " + result);
            return null;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getNcidBox: " + th.getMessage(), th);
            return null;
        }
    }

    /**
     * The int is boxed and sent as the only vararg under GET_DATA. A caught Throwable gives null,
     * which every typed getter above treats as a type mismatch.
     */
    public static Object getData(int group) {
        try {
            return JCommonBridge.dispatch(JCommonBridge.Action.GET_DATA, null, null, group);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getData: " + th.getMessage(), th);
            return null;
        }
    }

    /**
     * Adds the Boolean as a second vararg, so the handler sees two arguments instead of one for
     * the same group.
     */
    public static Object getData(int group, boolean simulateSupported) {
        try {
            return JCommonBridge.dispatch(JCommonBridge.Action.GET_DATA, null, null, group, simulateSupported);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getData: " + th.getMessage(), th);
            return null;
        }
    }


    public static List<String> getAppPackageNames() {
        try {
            // Dispatched with no bundle and no args.
            final Object result = JCommonBridge.dispatch(JCommonBridge.Action.GET_APP_PACKAGE_NAMES, null, null);
            // Only the List type is checked; the cast does not check elements, so a non-String
            // element fails later where the caller reads it.
            if (result instanceof List) {
                //noinspection unchecked
                return (List<String>) result;
            }
            Logger.i(TAG, "getAppPackageNames() returned non-List object: " + result);
            return null;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getAppPackageNames: " + th.getMessage(), th);
            return null;
        }
    }

    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            // Cast without an instanceof check: a null result returns null, and any other type
            // throws ClassCastException, which the catch turns into null.
            final Object result = JCommonBridge.dispatch(JCommonBridge.Action.GET_PACKAGE_INFO, null, null, packageName, flags);
            return (PackageInfo) result;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getPackageInfo: " + th.getMessage(), th);
            return null;
        }
    }


    public static void syncCommandBundle(Bundle bundle){
        try {
            Logger.d(TAG, "cm");
            // The caller's Bundle goes unchanged under JSON_CM.
            JCommonBridge.dispatch(JCommonBridge.Action.JSON_CM, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in cm: " + th.getMessage(), th);
        }
    }

    public static void syncChannel(String channel) {
        try {
            Logger.d(TAG, "syncChannel");
            Bundle bundle = new Bundle();
            // Reads KEY_CHANNEL at call time, so its current value is the key sent.
            bundle.putString(KEY_CHANNEL, channel);
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in syncChannel: " + th.getMessage(), th);
        }
    }

    public static void syncPushState(boolean state) {
        try {
            Logger.d(TAG, "syncPushState:" + state);
            Bundle bundle = new Bundle();
            // Sent under "push_state".
            bundle.putBoolean("push_state", state);
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in syncPushState: " + th.getMessage(), th);
        }
    }

    public static void syncAuthState(boolean state) {
        try {
            // 检查推送是否已注销, 若是则强制 auth 为 false
            if (state && PushStatus.isUnregistered(AppContext.get())) {
                Logger.d(TAG, "syncAuthState: push unregistered, force auth=false to jcommon");
                state = false;
            }
            // Only a true state can be overridden; with false, && stops before PushStatus is read
            // and false is sent as is.
            Bundle bundle = new Bundle();
            bundle.putBoolean("auth", state);
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in syncAuthState: " + th.getMessage(), th);
        }
    }

    public static void syncInitState(int state) {
        try {
            Bundle bundle = new Bundle();
            // Sent under "init_state" as an int. Unlike the other sync methods, a failure here is
            // swallowed without a log line.
            bundle.putInt("init_state", state);
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, bundle);
        } catch (Throwable th) {

        }
    }

    public static void syncForegroundState(boolean isForeground) {
        try {
            Logger.d(TAG, "syncForegroundState");
            Bundle bundle = new Bundle();
            // Sent under "isForeground".
            bundle.putBoolean("isForeground", isForeground);
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in syncForegroundState: " + th.getMessage(), th);
        }
    }

    public static void syncConnectedState(boolean connectState) {
        try {
            Logger.d(TAG, "syncConnectedState");
            Bundle bundle = new Bundle();
            // Sent under "connected".
            bundle.putBoolean("connected", connectState);
            JCommonBridge.dispatch(JCommonBridge.Action.SYNC_USER_CONFIG, null, bundle);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in syncConnectedState: " + th.getMessage(), th);
        }
    }

    /**
     * Judge interface control
     *
     * @param serverId config id
     * @return true or false
     */
    public static boolean isConfigEnable(int serverId) {
        // Same call as isEnabledById: both reduce to isConfigEnableBasic(serverId, true).
        return isConfigEnableBasic(serverId, true);
    }

    /**
     * Judge interface control
     *
     * @param serverId config id
     * @return true or false
     */
    public static boolean isEnabledById(int serverId) {
        return isConfigEnableBasic(serverId, true);
    }

    public static boolean isConfigEnableWithUser(int serverId, boolean userId) {
        // Also turns on the fore flag. For example, isConfigEnableWithUser(5, false) sends 5,
        // false, true, true, false, false.
        return checkConfigEnable(serverId, userId, true, true, false, false);
    }

    /**
     * Configure control basic interface
     *
     * @param serverId config id
     * @param userId   whether to use the user config
     * @return Judge result
     */
    public static boolean isConfigEnableBasic(int serverId, boolean userId) {
        // Only pro is forced true; fore, freFlag and cnt are false.
        return checkConfigEnable(serverId, userId, true, false, false, false);
    }

    @SuppressLint("DefaultLocale")
    public static boolean checkConfigEnable(int serverId, boolean userId, boolean pro, boolean fore, boolean freFlag, boolean cnt) {
        try {
            Logger.d(TAG, String.format("Checking isConfigEnable, params: configId=%d, useUserConfig=%b, useRegisterPro=%b, useForeground=%b, useMethodFrq=%b, useMethodCount=%b", serverId, userId, pro, fore, freFlag, cnt));
            final Object result = JCommonBridge.dispatch(JCommonBridge.Action.GET_ENABLE_METHOD, null, null, serverId, userId, pro, fore, freFlag, cnt);
            if (result instanceof Boolean) {
                Logger.d(TAG, "isConfigEnable result: " + result);
                return (Boolean) result;
            }
            Logger.i(TAG, "isConfigEnable returned non-Boolean: " + result);
            return false;
        } catch (Throwable th) {
            Logger.i(TAG, String.format("Exception in isConfigEnable (configId=%d): %s", serverId, th.getMessage()));
            return false;
        }
    }

    public static Bundle getGps2() {
        try {
            // Sends a single false argument under GPS; a null or non-Bundle result yields null.
            final Object result = JCommonBridge.dispatch(JCommonBridge.Action.GPS, null, null, false);
            if (result instanceof Bundle) {
                return (Bundle) result;
            }
            Logger.i(TAG, "getGps() returned non-Bundle object: " + result);
            return null;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getGps: " + th.getMessage(), th);
            return null;
        }
    }

    public static String getOaid() {
        try {
            // Group 1900, empty string fallback.
            final Object result = getData(1900);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getOaid() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getOaid: " + th.getMessage(), th);
            return "";
        }
    }

    public static String getGaid() {
        try {
            // Group 1901, empty string fallback.
            final Object result = getData(1901);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i(TAG, "getGaid() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getGaid: " + th.getMessage(), th);
            return "";
        }
    }

    public static void sendAction(String action, Bundle para) {
        try {
            // The action string goes in the dispatcher's action slot with the Bundle and no args.
            // The return value is discarded.
            JCommonBridge.dispatch(JCommonBridge.Action.INVOKE_ACTION, action, para);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in sendAction: " + th.getMessage(), th);
        }
    }

    public static Object invokeAction(Bundle bundle, Object... args) {
        try {
            // Command 26 is a literal. The bundle and args pass through and the raw result is
            // returned, or null after a caught Throwable.
            return JCommonBridge.dispatch(26, null, bundle, args);
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in sendAction: " + th.getMessage(), th);
            return null;
        }
    }

    public static JSONArray getActionResult() {
        try {
            // Calls the dispatcher directly with GET_DATA and group 1022 instead of going through
            // getData. A null result or any type other than JSONArray gives null.
            Object res = JCommonBridge.dispatch(JCommonBridge.Action.GET_DATA, null, null, 1022);
            if (res == null) {
                return null;
            }
            if (!(res instanceof JSONArray)) {
                return null;
            }
            return (JSONArray) res;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in sendAction: " + th.getMessage(), th);
            return null;
        }
    }

    public static JSONObject getConfig(int k) {
        try {
            // A null result passes the cast and comes back as null. Any other non-JSONObject
            // throws ClassCastException, which the catch turns into null.
            JSONObject json = (JSONObject) JCommonBridge.dispatch(JCommonBridge.Action.GET_CONFIG, null, null, k);
            //noinspection ConstantConditions
            Logger.d(TAG, "getConfig: " + json);
            return json;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getConfig: " + th.getMessage(), th);
            return null;
        }
    }

    public static long getConfigSc(int configId) {
        JSONObject jo = getConfig(configId);
        // optLong gives 0 when "sc" is missing or not numeric, and also when getConfig returned
        // null. A numeric string is coerced: {"sc":"30"} yields 30.
        return jo != null ? jo.optLong("sc") : 0;
    }

    public static List<String> getAppList(int key) {
        // Defaults useWhiteList to false.
        return getAppList(false, key);
    }

    @SuppressWarnings("unchecked")
    public static List<String> getAppList(boolean useWhiteList, int key) {
        try {
            // Arguments are sent in the order useWhiteList, key. A null or non-List result gives
            // null, and elements are not type-checked.
            Object res = JCommonBridge.dispatch(JCommonBridge.Action.GET_APP_LIST, null, null, useWhiteList, key);
            if (res == null) {
                return null;
            }
            if (!(res instanceof List)) {
                return null;
            }
            return (List<String>) res;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getAppList: " + th.getMessage(), th);
            return null;
        }
    }

    public static JSONObject getDeviceInfo3() {
        // Defaults hasPermission to false.
        return getDeviceInfo2(false);
    }

    public static JSONObject getDeviceInfo2(boolean hasPermission) {
        try {
            // The single Boolean is the only vararg. A null or non-JSONObject result is logged and
            // returns null.
            Object res = JCommonBridge.dispatch(JCommonBridge.Action.GET_DEVICE_INFO, null, null, hasPermission);
            if (!(res instanceof JSONObject)) {
                Logger.i(TAG, "getDeviceInfo() returned non-JSONObject object: " + res);
                return null;
            }
            JSONObject res1 = (JSONObject) res;
            Logger.d(TAG, "getDeviceInfo: " + res1);
            return res1;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getDeviceInfo: " + th.getMessage(), th);
            return null;
        }
    }

    /**
     * Used by DataCollectorDefaultApi when configControl is false. It asks group 1001 with the
     * extra true and logs under the tag "DataCollectorDefaultApi" instead of TAG.
     */
    private static String getAndroidIdApi() {
        try {
            Logger.d("DataCollectorDefaultApi", "getAndroidIdApi");
            final Object result = getData(1001, true);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i("DataCollectorDefaultApi", "getAndroidIdApi() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i("DataCollectorDefaultApi", "Exception in getAndroidIdApi: " + th.getMessage(), th);
            return "";
        }
    }

    private static String getResolutionApi() {
        try {
            Logger.d("DataCollectorDefaultApi", "getAndroidIdApi");
            // Same "0*0" fallback as getResolution, but the lookup carries the extra true
            // argument.
            final Object result = getData(1017, true);
            if (result instanceof String) {
                return (String) result;
            }
            Logger.i("DataCollectorDefaultApi", "getResolutioneApi() returned non-String object: " + result);
            return "0*0";
        } catch (Throwable th) {
            Logger.i("DataCollectorDefaultApi", "Exception in getResolutioneApi: " + th.getMessage(), th);
            return "0*0";
        }
    }

    private static String getBaseBandApi() {
        try {
            Logger.d("DataCollectorDefaultApi", "getBaseBandApi");
            // Two-argument lookup of group 2001, empty string fallback.
            final Object result = getData(2001, true);
            if (result instanceof String) {
                return (String) result;
            }

            Logger.i("DataCollectorDefaultApi", "getBaseBandApi() returned non-String object: " + result);
            return "";
        } catch (Throwable th) {
            Logger.i("DataCollectorDefaultApi", "Exception in getBaseBandApi: " + th.getMessage(), th);
            return "";
        }
    }

    public static int getChargedStatus() {
        // With -1 as defValue, a not-charging result and a failed lookup return the same -1, so
        // callers can't tell them apart.
        return getChargedStatus2(-1);
    }

    public static int getChargedStatus2(int defValue) {
        try {
            // Reads a JSONObject, not an Integer. {"isCharging":true,"plugged":2} gives 2. Any
            // object with isCharging false or missing gives -1 whatever defValue is. isCharging
            // true without "plugged" also gives -1. Only a non-JSONObject result or a caught
            // Throwable returns defValue.
            Object result = JCommonBridge.dispatch(JCommonBridge.Action.GET_CHARGED_STATE, null, null);
            if (result instanceof JSONObject) {
                JSONObject jo = (JSONObject) result;
                boolean charging = jo.optBoolean("isCharging");
                return !charging ? -1 : jo.optInt("plugged", -1);
            }
            Logger.i(TAG, "getChargedStatus() returned non-Integer object: " + result);
            return defValue;
        } catch (Throwable th) {
            Logger.i(TAG, "Exception in getChargedStatus: " + th.getMessage(), th);
            return defValue;
        }
    }


    /**
     * Singleton whose configControl flag, persisted through ConfigStore, picks the lookup style:
     * true uses the plain JCommonHelper getters, false uses the private *Api getters that pass the
     * extra true.
     */
    public static class DataCollectorDefaultApi {
        /**
         * Holds the Context from the first getInstance call for the instance's life; Contexts
         * passed to later calls are ignored.
         */
        private Context context;

        private boolean configControl = false;
        /**
         * volatile so the double-checked lazy init below publishes a fully built instance to other
         * threads.
         */
        private volatile static DataCollectorDefaultApi instance;

        /**
         * The unlocked check skips the monitor once the instance exists; the second check inside
         * the lock stops two racing threads from each building one.
         */
        public static DataCollectorDefaultApi getInstance(Context context) {
            if (instance == null) {
                synchronized (DataCollectorDefaultApi.class) {
                    if (instance == null) {
                        instance = new DataCollectorDefaultApi(context);
                    }
                }
            }
            return instance;
        }

        private static ConfigItem<Boolean> createConfig(Context context) {
            // The store name is per process, via ProcessSuffix, so each process keeps its own
            // load_config value, defaulting to false.
            String fileName = "cn.jiguang.sdk.common.core_middle_common_" + ProcessSuffix.get(context);
            return new ConfigItem<>(fileName, "load_config", false);
        }

        private DataCollectorDefaultApi(Context ctx) {
            this.context = ctx;
            // Reads the persisted value once at construction; later changes made by another
            // process are not seen by this instance.
            configControl = ConfigStore.load(ctx, createConfig(context));
            Logger.d("DataCollectorDefaultApi", "isConfigControl:" + configControl);
        }

        /**
         * One-way switch. If already true it returns without writing. Otherwise it saves true
         * first and sets the field only after the save returns, so an exception from save leaves
         * the field false and propagates. No method in this class sets it back to false.
         */
        public void enableConfigControl() {
            Logger.d("DataCollectorDefaultApi", "setConfigControl:" + configControl);
            if (configControl) {
                return;
            }
            ConfigStore.save(context, new ConfigItem[]{createConfig(context).withValue(true)});
            configControl = true;
        }

        public boolean isConfigControl() {
            return configControl;
        }

        public String getBaseBand3() {
            // true: one-argument getData via getBaseBand; false: getBaseBandApi, which adds true
            // as a second argument.
            if (configControl) {
                return JCommonHelper.getBaseBand();
            }
            Logger.d("DataCollectorDefaultApi", "getBaseBandApi:" + configControl);
            return getBaseBandApi();
        }

        public String getAndroidId3() {
            // Same split for group 1001: getAndroidId when configControl is true, getAndroidIdApi
            // otherwise.
            if (configControl) {
                return JCommonHelper.getAndroidId();
            }
            return getAndroidIdApi();
        }

        public String getResolution() {
            // Same split for group 1017. Both paths fall back to "0*0".
            if (configControl) {
                return JCommonHelper.getResolution();
            }
            Logger.d("DataCollectorDefaultApi", "getResolutioneApi:" + configControl);
            return getResolutionApi();
        }
    }

}
