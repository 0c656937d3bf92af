/*
 * Robolectric tests for the static JCommonHelper facade, checked against the in-process
 * JDispatcher core. Each sync call is expected to leave its bundle under a command code, which the
 * test reads back with stored(cmd), and each getter is expected to return Android's own value or
 * the caller's default. setUp clears the helper's once-only flag and the DataCollectorDefaultApi
 * singleton by reflection, then calls init again. setAppKey and disable supply the package
 * metadata key and the disabled ids that the tests switch on.
 */
package cn.jiguang.helper;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.BatteryManager.BATTERY_PLUGGED_USB;
import static cn.jiguang.commons.dispatch.JDispatcher.stored;
import static cn.jiguang.helper.JCommonHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;

import cn.jiguang.app.AppContext;
import cn.jiguang.prefs.PushStatus;

import java.lang.reflect.Field;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class JCommonHelperTest {
    private Application app;

    /** A fresh process: the once-only flag and the DataCollectorDefaultApi singleton cleared. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // initialized is a static AtomicBoolean that survives between tests in one JVM, and
        // setting it back to false lets the init(app) call below act as a first call.
        Field f = JCommonHelper.class.getDeclaredField("initialized");
        f.setAccessible(true);
        ((AtomicBoolean) f.get(null)).set(false);
        newApi();
        init(app);
    }

    /**
     * Nulling the static instance before getInstance forces a newly built api, so whatever it
     * reports must come from state kept outside the old object.
     */
    private DataCollectorDefaultApi newApi() throws Exception {
        Field f = DataCollectorDefaultApi.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return DataCollectorDefaultApi.getInstance(app);
    }

    private void setAppKey(String key) {
        Bundle meta = new Bundle();
        meta.putString("JPUSH_APPKEY", key);
        // The key goes into the app's package metadata through the Robolectric package manager
        // shadow, which is where initServerConfig is expected to find it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    /**
     * Sends a user config whose DISABLE_DATA_KEY list holds the given ids, which the core's checks
     * then treat as off; for example, disable(1017) turns the resolution group off.
     */
    private static void disable(int... ids) {
        Bundle b = new Bundle();
        b.putIntArray(DISABLE_DATA_KEY, ids);
        syncUserConfig(b);
    }

    @Test
    public void initServerConfigRunsOnceAndOnlyWithAppKey() throws Exception {
        assertSame(app, AppContext.get());
        DataCollectorDefaultApi api = DataCollectorDefaultApi.getInstance(app);
        // With no app key in the metadata, this call must store nothing under CONFIG (10) and
        // leave config control off.
        initServerConfig(app);
        assertNull(stored(10));
        assertFalse(api.isConfigControl());
        setAppKey("k1");
        initServerConfig(app);
        // A second call with another key must be ignored; keep merges with putAll, so a second
        // CONFIG would replace appKey with k2 and fail the check below.
        setAppKey("k2");
        initServerConfig(app);
        assertEquals("k1", stored(10).getString("appKey"));
        assertTrue(api.isConfigControl());
        // A rebuilt api still reports config control, so the flag outlives the singleton.
        assertTrue(newApi().isConfigControl());
    }

    @Test
    public void syncCallsReachTheCore() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        syncUserConfig(b);
        syncSi(b);
        syncCommandBundle(b);
        onRegister(7, "pw", "reg");
        onLogin(99);
        syncChannel("ch");
        syncPushState(true);
        syncInitState(3);
        syncForegroundState(true);
        syncConnectedState(true);
        syncAuthState(true);
        // Each sync is expected to merge into its command's bundle: user config, channel and state
        // flags into 11, registration into 12, login into 13, and si and cm into 15 and 16.
        // Because keep merges with putAll, the first bundle's k is still in 11 after the later
        // syncs.
        Bundle user = stored(11);
        assertEquals("v", user.getString("k"));
        assertEquals("ch", user.getString(KEY_CHANNEL));
        assertEquals(3, user.getInt("init_state"));
        assertTrue(user.getBoolean("push_state") && user.getBoolean("isForeground")
                && user.getBoolean("connected") && user.getBoolean("auth"));
        assertEquals("v", stored(15).getString("k"));
        assertEquals("v", stored(16).getString("k"));
        assertEquals(7, stored(12).getLong("uid"));
        assertEquals("reg", stored(12).getString("regId"));
        assertEquals(99, stored(13).getLong("serverTime"));

        // Once the push status prefs mark the app as unregistered, a later syncAuthState(true) is
        // expected to store auth as false.
        app.getSharedPreferences(PushStatus.FILE, 0).edit().putBoolean(PushStatus.KEY_UNREGISTERED, true).commit();
        syncAuthState(true);
        assertFalse(stored(11).getBoolean("auth"));
    }

    @Test
    @Config(qualifiers = "fr-rFR-w400dp-h700dp-mdpi")
    public void deviceGettersGiveCoreValueOrDefault() {
        // The qualifiers fix the language to fr and the screen to 400 by 700 dp at mdpi, where one
        // dp is one pixel, so getResolution should give 400*700.
        ShadowBuild.setModel("Pixel 9");
        assertEquals("Pixel 9", getModel());
        assertEquals("fr", getLanguage());
        assertEquals(TimeZone.getDefault().getID(), getTimeZone());
        assertEquals("400*700", getResolution());
        // No phone-state or wifi permission, and no registration yet.
        assertEquals("none", getImei2("none"));
        assertEquals("", getMac());
        assertNull(getNcidBox());
        onRegister(7, "pw", "reg");
        // After onRegister, group 1029 builds a JSON object from the uid and regId stored under
        // command 12, so getNcidBox returns it instead of null.
        assertEquals("reg", getNcidBox().optString("regId"));
        disable(1017);
        // With 1017 listed as disabled, JDispatcher's data gives null for that group, and
        // getResolution is expected to fall back to 0*0.
        assertEquals("0*0", getResolution());
    }

    @Test
    public void configEnableFollowsUserConfigAndFlags() {
        disable(5);
        assertFalse(isConfigEnable(5));
        assertFalse(isEnabledById(5));
        assertTrue(isConfigEnable(6));
        // isConfigEnableBasic(5, false) is still true for the disabled id, so that variant is
        // expected to skip the user config.
        assertTrue(isConfigEnableBasic(5, false));
        // The foreground flag in JDispatcher.enabled needs isForeground=true, so id 6 is off until
        // syncForegroundState(true) below.
        assertFalse(isConfigEnableWithUser(6, true));
        syncForegroundState(true);
        assertTrue(isConfigEnableWithUser(6, true));
        // Once auth=false is synced, the register flag in enabled turns every id off, including 6.
        syncAuthState(false);
        assertFalse(isConfigEnable(6));
    }

    @Test
    public void configListsInfoGpsChargeAndActions() throws Exception {
        Bundle cm = new Bundle();
        // The config for id 5 is the JSON text stored under the key "5" in the cm bundle; id 6 has
        // no entry, so getConfigSc is expected to give 0.
        cm.putString("5", "{\"sc\":30}");
        syncCommandBundle(cm);
        assertEquals(30, getConfigSc(5));
        assertEquals(0, getConfigSc(6));

        String pkg = app.getPackageName();
        assertTrue(getAppList(1).contains(pkg));
        assertTrue(getAppPackageNames().contains(pkg));
        assertEquals(pkg, getPackageInfo(pkg, 0).packageName);
        assertNull(getPackageInfo("no.such.app", 0));
        assertEquals(Build.MODEL, getDeviceInfo3().getString("model"));

        // Without a location permission gps returns null. After fine location is granted and a fix
        // is simulated, the first enabled provider with a last known location supplies lat 31.2.
        assertNull(getGps2());
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.2);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        assertEquals(31.2, getGps2().getDouble("lat"), 0);

        // Before any battery broadcast the caller's default 9 is expected back; after the sticky
        // charging broadcast, the USB plugged value is expected instead.
        assertEquals(9, getChargedStatus2(9));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BATTERY_PLUGGED_USB));
        assertEquals(BATTERY_PLUGGED_USB, getChargedStatus2(9));

        Bundle p = new Bundle();
        p.putString("action", "a");
        // sendAction stores the bundle under its action name, and group 1022 turns each stored
        // action into a JSON object with an action field plus the bundle's keys. invokeAction
        // finds the bundle by its action value and returns that same object.
        sendAction("a", p);
        assertEquals("a", getActionResult().getJSONObject(0).getString("action"));
        assertSame(p, invokeAction(p));
    }

    @Test
    public void configControlIsKeptAndSwitchesGetters() throws Exception {
        // Disabling 1017 does not change a fresh api's resolution. Only after enableConfigControl
        // does the api give 0*0, and a rebuilt api keeps that mode.
        disable(1017);
        DataCollectorDefaultApi api = newApi();
        assertFalse(api.isConfigControl());
        assertNotEquals("0*0", api.getResolution());
        api.enableConfigControl();
        assertEquals("0*0", api.getResolution());
        assertTrue(newApi().isConfigControl());
    }
}
