/*
 * Runs TaskRunner with codes 10 to 16, and one PlatformTask, against camera objects, and checks
 * what reaches a MessageBus. Handlers registered under the camera API prefix record each incoming
 * message, and the reply each one sends back decides what the run logs. The last test puts replies
 * straight into a list to check how success and error results are encoded.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import app.camera.focus.AutoFocusFeature;

import common.CameraInfo;

import features.CameraFeatures;

import io.flutter.plugin.common.MethodChannel.ReplyResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messaging.MessageBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import s2.c0_2;
import s2.i0_2;
import s2.u_2;
import s2.z_2;

@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
    /**
     * Prefix of every channel name here; listen appends the method name and the channel suffix.
     */
    private static final String API = "dev.flutter.pigeon.camera_android.Camera";

    private final MessageBus bus = new MessageBus();
    private final List<Object> got = new ArrayList<>();

    /** Listens on the channel: keeps each message and answers with the reply. */
    private void listen(String channel, Object reply) {
        // Replaces any earlier handler on that channel and sends the reply as given, so each test
        // chooses a success or an error reply.
        bus.setMessageHandler(API + channel, (message, r) -> {
            got.add(message);
            r.reply(reply);
        });
    }

    @Test
    public void previewInitializedReachesCameraEvents() {
        // A one-item list holding null is the success reply.
        listen("EventApi.initialized/c", Arrays.asList((Object) null));
        CameraCharacteristics lens = ShadowCameraCharacteristics.newCameraCharacteristics();
        // One exposure region and no focus regions; the expected message ends with true then
        // false.
        shadowOf(lens).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        shadowOf(lens).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        AutoFocusFeature focus = new AutoFocusFeature(new CameraInfo(lens), false);
        focus.focusMode = 2;
        CameraFeatures features = new CameraFeatures();
        features.a.put("EXPOSURE_LOCK", new v2.a_2(1));
        features.a.put("AUTO_FOCUS", focus);
        // One feature fills both the exposure-point and the focus-point entries, which
        // CameraFeatures.b and c read back.
        features.a.put("EXPOSURE_POINT", focus);
        features.a.put("FOCUS_POINT", focus);
        u_2 sender = new u_2(new Handler(Looper.getMainLooper()), null, new c0_2(bus, "/c"));
        new TaskRunner(new s2.d_2(new s2.i_2(features, sender)), 12,
                new c3.b_2(new Size(640, 480))).run();
        // Nothing is sent during run; the message arrives only once the main looper is idled.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The preview size comes first, as the two-item list [640, 480].
        assertEquals(List.of(Arrays.asList(Arrays.asList(640, 480), 1, 2, true, false)), got);
    }

    @Test
    public void orientationAndErrorReachTheirChannelsAndRepliesAreJudged() {
        // An error reply of the form [code, message, details]; the run logs it at priority 6
        // (ERROR) as "bad: no".
        listen("GlobalEventApi.deviceOrientationChanged/g", Arrays.asList("bad", "no", null));
        listen("EventApi.error/c", Arrays.asList((Object) null));
        u_2 sender = new u_2(null, new c0_2(bus, "/g"), new c0_2(bus, "/c"));
        new TaskRunner(sender, 13, n2.h_2.LANDSCAPE_LEFT).run();
        new TaskRunner(sender, 14, "boom").run();
        // With the handler removed, the third send fails with a channel-error log and "lost" is
        // never recorded.
        bus.setMessageHandler(API + "EventApi.error/c", null);
        new TaskRunner(sender, 14, "lost").run();
        // Only two messages arrive: the orientation as the camera API's enum value, and the first
        // error text.
        assertEquals(List.of(List.of(i0_2.LANDSCAPE_LEFT), List.of("boom")), got);
        List<String> logs = new ArrayList<>();
        // Each log entry is flattened to its priority followed by its message; 6 is ERROR and 3 is
        // DEBUG.
        ShadowLog.getLogsForTag("CameraEvents").forEach(item -> logs.add(item.type + item.msg));
        assertEquals(List.of("6bad: no", "3delivered", "6channel-error: Unable to establish"
                + " connection on channel: '" + API + "EventApi.error/c'."), logs);
    }

    @Test
    public void resultsReplyOnTheBus() {
        // Replies go straight into got, so each entry is the encoded result itself.
        MessageBus.Reply reply = got::add;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The single byte 7 must come back unchanged as a byte array.
        bytes.write(7);
        new TaskRunner(new z_2(reply), 11, new w2.a_2(0.5)).run();
        new TaskRunner(new z_2(reply), 15, "v").run();
        new TaskRunner(new ReplyResult(reply), 10, bytes).run();
        new PlatformTask(3, 1, new ReplyResult(reply)).run();
        new TaskRunner(new o2.g_2(new ReplyResult(reply)), 16, new IllegalStateException("late")).run();
        assertEquals(List.of(List.of(0.5), List.of("v")), got.subList(0, 2));
        assertArrayEquals(new byte[]{7}, (byte[]) ((List<?>) got.get(2)).get(0));
        // Success replies wrap the value in a one-item list; this error reply is [code, message,
        // null].
        assertEquals(Arrays.asList("Could not copy the pixels", "result was 3", null), got.get(3));
        // A thrown exception becomes its simple class name, a "Caught" message and null details.
        assertEquals(Arrays.asList("IllegalStateException",
                "Caught IllegalStateException: late", null), got.get(4));
    }
}
