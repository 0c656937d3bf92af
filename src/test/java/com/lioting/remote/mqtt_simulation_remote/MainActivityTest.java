/*
 * Robolectric tests for MainActivity's channel handlers, driven in process through the activity's
 * messenger. call builds a p0_2 from a method name and a map of alternating keys and values, and
 * sends it on MainActivity.CHANNEL. send returns whatever reply arrived during the send. Results
 * come back as one-element lists holding either a value or an error code. The tests cover the
 * download copy, gallery save, APK install, file manager and settings methods, and the wakelock
 * API, which toggles the window's keep screen on flag.
 */
package com.lioting.remote.mqtt_simulation_remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.WindowManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.p0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IsEnabledMessage;
import unnamed.ToggleMessage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Object send(String channel, Object message) {
        // The reply is caught in an array because the lambda cannot assign a local. It starts as
        // "no reply" so a missing answer differs from the null reply that unknown methods give.
        Object[] reply = {"no reply"};
        activity.messenger.send(channel, message, r -> reply[0] = r);
        return reply[0];
    }

    private Object call(String method, Object... keysAndValues) {
        Map<String, Object> args = new HashMap<>();
        // Arguments alternate name and value, so call("x", "filePath", p) gives the map
        // {filePath=p}, and an odd count would read past the end of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return send(MainActivity.CHANNEL, new p0_2(method, args));
    }

    private File file(String name, byte[] bytes) throws Exception {
        // Writing real bytes into the cache dir gives the handlers a path that exists, to copy or
        // install.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void startRegistersInstallAndWakelockChannels() {
        // The expected value is read from the package manager itself, so the check holds whatever
        // the default answer is.
        boolean answer = activity.getPackageManager().canRequestPackageInstalls();
        assertEquals(Collections.singletonList(answer), call("canInstallUnknownApps"));
        String api = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";
        // isEnabled answering IsEnabledMessage(false) shows the wakelock channel was registered
        // during setup and starts off.
        assertEquals(Collections.singletonList(new IsEnabledMessage(false)), send(api + "isEnabled", null));
    }

    @Test
    public void copyToPublicDownloads() throws Exception {
        File apk = file("a.apk", new byte[]{1, 2, 3});
        // With a fileName the copy keeps that name under Download, and without one the handler is
        // expected to use iot_latest.apk; the copied bytes must match the source.
        List<?> named = (List<?>) call("copyToPublicDownloads", "filePath", apk.getPath(), "fileName", "v2.apk");
        assertTrue(((String) named.get(0)).endsWith("Download/v2.apk"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File((String) named.get(0)).toPath()));
        List<?> unnamed = (List<?>) call("copyToPublicDownloads", "filePath", apk.getPath());
        assertTrue(((String) unnamed.get(0)).endsWith("Download/iot_latest.apk"));

        // An empty path is rejected as INVALID_PATH, while a path that does not exist fails with
        // COPY_FAILED.
        assertEquals("INVALID_PATH", ((List<?>) call("copyToPublicDownloads", "filePath", "")).get(0));
        assertEquals("COPY_FAILED", ((List<?>) call("copyToPublicDownloads", "filePath", "/no/such.apk")).get(0));
    }

    @Test
    public void canInstallUnknownAppsAsksThePackageManager() {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals(Collections.singletonList(false), call("canInstallUnknownApps"));
    }

    @Test
    public void saveToGallery() throws Exception {
        List<?> saved = (List<?>) call("saveToGallery", "bytes", new byte[]{9, 8}, "fileName", "shot.jpg");
        assertTrue(((String) saved.get(0)).endsWith("Pictures/shot.jpg"));
        assertArrayEquals(new byte[]{9, 8}, Files.readAllBytes(new File((String) saved.get(0)).toPath()));
        List<?> unnamed = (List<?>) call("saveToGallery", "bytes", new byte[]{7});
        // Without a fileName the image is expected to be named snapshot_ followed by digits.
        assertTrue(((String) unnamed.get(0)).matches(".*/snapshot_\\d+\\.jpg"));

        // An empty byte array is refused with EMPTY_DATA rather than written as an empty file.
        assertEquals("EMPTY_DATA", ((List<?>) call("saveToGallery", "bytes", new byte[0])).get(0));
    }

    @Test
    public void installApkStartsTheInstallerOnAContentUri() throws Exception {
        File apk = file("b.apk", new byte[]{4, 5});
        assertEquals(Collections.singletonList(true), call("installApk", "filePath", apk.getPath()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // The installer intent must grant read access to its Uri, and the scheme check below
        // requires a content Uri rather than a file path.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = started.getData();
        assertEquals("content", uri.getScheme());
        // Reading the Uri back through the content resolver shows it serves the same two bytes as
        // the file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[]{4, 5}, in.readAllBytes());
        }

        assertEquals("INVALID_PATH", ((List<?>) call("installApk", "filePath", "")).get(0));
        assertEquals("INSTALL_FAILED", ((List<?>) call("installApk", "filePath", "/no/such.apk")).get(0));
    }

    @Test
    public void openDownloadDirPrefersAKnownFileManager() {
        // Registering a launcher activity under this package name makes it the known file manager
        // that openDownloadDir is expected to prefer over the generic downloads view.
        ComponentName files = new ComponentName("com.android.fileexplorer", "com.android.fileexplorer.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(files);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(files, launcher);
        assertEquals(Collections.singletonList(true), call("openDownloadDir"));
        assertEquals(files, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void openDownloadDirFallsBackToTheDownloadsView() {
        assertEquals(Collections.singletonList(true), call("openDownloadDir"));
        // With no known file manager installed, the handler falls back to viewing the public
        // downloads collection.
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, shadowOf(activity).getNextStartedActivity().getData());

        // checkActivities(true) makes starting an intent with no matching activity fail, so the
        // same call now reports false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(Collections.singletonList(false), call("openDownloadDir"));
    }

    @Test
    public void openInstallPermissionSettingsAndUnknownMethods() {
        assertEquals(Collections.singletonList(true), call("openInstallPermissionSettings"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());

        // A method the handler does not know is answered with null, not with an error list.
        assertNull(call("uninstall"));
    }

    @Test
    public void wakelockTogglesTheScreenOnFlag() {
        String api = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";
        // toggle replies with a list holding null on success and sets FLAG_KEEP_SCREEN_ON;
        // isEnabled then reports true, and toggling false turns it back off.
        assertEquals(Collections.singletonList(null), send(api + "toggle", Arrays.asList(new ToggleMessage(true))));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(Collections.singletonList(new IsEnabledMessage(true)), send(api + "isEnabled", null));
        send(api + "toggle", Arrays.asList(new ToggleMessage(false)));
        assertEquals(Collections.singletonList(new IsEnabledMessage(false)), send(api + "isEnabled", null));
    }
}
