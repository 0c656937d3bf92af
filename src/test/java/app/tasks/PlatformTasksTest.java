/*
 * Runs TaskRunner and PlatformTask against platform, Flutter embedding and AndroidX objects under
 * Robolectric, and checks the effect of each task code. Depending on the code, that effect is a
 * method channel message, a callback value, a list change, a log line, a thrown exception or a
 * file that appears after a delay. The method channels sit on a MessageBus whose handlers record
 * each incoming message in got. Some cases also build objects through proxies or reflection so a
 * task sees the state the test chooses.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.print.IPrintManager;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.WindowLayoutInfo;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import messaging.MessageBus;

import n.p0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformTasksTest {
    private final List<Object> got = new ArrayList<>();
    private final MessageBus bus = new MessageBus();

    /**
     * The handler only records the message and never calls reply.
     */
    private MethodChannel channel(String name) {
        bus.setMessageHandler(name, (m, r) -> got.add(m));
        return new MethodChannel(bus, name);
    }

    /**
     * Returns the message of the newest entry for the tag; if the tag has no logs, get throws.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void systemUiChangeSendsWhetherFullscreenIsOff() {
        // The listener is built on a real PlatformChannel, so whatever it sends lands in got.
        Object target = new PlatformPlugin.SystemUiVisibilityListener(new PlatformPlugin(
                new PlatformChannel(channel("flutter/platform"))));
        // The first arguments differ by 4, View.SYSTEM_UI_FLAG_FULLSCREEN: without that bit the
        // sent argument is true, and with it false.
        new PlatformTask(2, 2, target).run();
        new PlatformTask(6, 2, target).run();
        assertEquals("SystemChrome.systemUIChange", ((p0_2) got.get(0)).b);
        assertEquals(List.of(true), ((p0_2) got.get(0)).arguments);
        assertEquals(List.of(false), ((p0_2) got.get(1)).arguments);
    }

    @Test
    public void fontReachesItsCallback() {
        FontRequestCallback callback = got::add;
        // TaskRunner code 0 passes the typeface to the callback, while PlatformTask(0, 0, ...)
        // adds nothing; with a null target it throws NullPointerException.
        new TaskRunner(callback, 0, Typeface.MONOSPACE).run();
        new PlatformTask(0, 0, callback).run();
        assertEquals(List.of(Typeface.MONOSPACE), got);
        assertThrows(NullPointerException.class, () -> new PlatformTask(0, 0, null).run());
    }

    @Test
    public void fragmentOperationFinishes() {
        r0.r_2 controller = new r0.r_2();
        r0.o1 op = new r0.o1();
        r0.o1 other = new r0.o1();
        controller.b.addAll(List.of(op, other));
        // Code 1 must remove exactly op from b and keep other. A null operation throws an NPE
        // whose message ends with "$operation".
        new TaskRunner(controller, 1, op).run();
        assertEquals(List.of(other), controller.b);
        Exception e = assertThrows(NullPointerException.class, () -> new TaskRunner(controller, 1, null).run());
        assertTrue(e.getMessage().endsWith("$operation"));
    }

    @Test
    public void strictModeViolationIsLoggedThenThrown() {
        Violation violation = new Violation("reuse");
        // Code 4 with a fragment name first logs the violation under FragmentStrictMode, then
        // rethrows the very same object.
        assertSame(violation, assertThrows(Violation.class, () -> new TaskRunner("HomeFragment", 4, violation).run()));
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
        assertEquals("Policy violation with PENALTY_DEATH in HomeFragment", log.msg);
        assertSame(violation, log.throwable);
    }

    @Test
    public void profileInstallRunsFiveToSixSecondsLater() {
        Context context = RuntimeEnvironment.getApplication();
        File marker = new File(context.getFilesDir(), "profileinstaller.0");
        // The marker file must be absent after 4999 ms and present after 4999 + 1000 = 5999 ms, so
        // the install runs between 5000 and 5999 ms after the task.
        new TaskRunner(new ProfileInstallerInitializer(), 5, context).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(marker.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(marker.exists());
    }

    @Test
    public void layoutInfoReachesItsConsumer() {
        m1.n_2 listener = new m1.n_2(got::add);
        WindowLayoutInfo info = new WindowLayoutInfo();
        new TaskRunner(listener, 6, info).run();
        assertEquals(List.of(info), got);
        // A null layout info throws before the consumer runs, so got keeps its single entry.
        assertThrows(NullPointerException.class, () -> new TaskRunner(listener, 6, null).run());
        assertEquals(1, got.size());
    }

    @Test
    public void pluginAttachedIsSentAndAFailureLogged() {
        String tag = "| JPUSH | Flutter | Android | ";
        // Code 7 sends onPluginAttached with the binding id and logs success. When the handler
        // throws, the run logs the failure text instead of passing the exception on.
        new TaskRunner(channel("jpush"), 7, "b1").run();
        p0_2 call = (p0_2) got.get(0);
        assertEquals("onPluginAttached", call.b);
        assertEquals("b1", call.arguments);
        assertEquals("JPushPlugin sent onPluginAttached callback with bindingId: b1", lastLog(tag));
        bus.setMessageHandler("jpush", (m, r) -> { throw new IllegalStateException("detached"); });
        new TaskRunner(new MethodChannel(bus, "jpush"), 7, "b2").run();
        assertEquals("JPushPlugin failed to send onPluginAttached callback: detached", lastLog(tag));
    }

    @Test
    public void taskStateChangesAndRegistryActivates() {
        // The one-item array lets the lambdas read the task even though it is assigned after they
        // are made.
        x1.g_2[] task = new x1.g_2[1];
        x1.f_2 state = new x1.f_2(null, () -> got.add(task[0].f));
        task[0] = new x1.g_2(null, () -> got.add(task[0].f));
        new TaskRunner(task[0], 8, state).run();
        // Each callback records task[0].f when it runs: null the first time, state the second.
        assertEquals(Arrays.asList(null, state), got);

        // One entry whose j() is false and one where it is true; after the run, g must keep the
        // entry exactly when j() is true.
        for (x1.e_2 entry : List.<x1.e_2>of(() -> false, () -> true)) {
            got.clear();
            x1.i_2 registry = new x1.i_2();
            x1.g_2 old = new x1.g_2(null, () -> got.add("old"));
            x1.g_2 job = new x1.g_2(new x1.f_2(new p0_2(entry, null), null), () -> got.add("job"));
            registry.e.add(old);
            registry.f.add(job);
            registry.g.put(entry, job);
            new TaskRunner(registry, 9, job).run();
            // For both entries, the job's callback runs before the old task's callback.
            assertEquals(List.of("job", "old"), got);
            assertEquals(Set.of(old, job), registry.e);
            assertTrue(registry.f.isEmpty());
            assertEquals(entry.j(), registry.g.containsKey(entry));
        }
    }

    /** A print job whose print service reports it in state. */
    private static PrintJob job(int state) throws Exception {
        PrintJobInfo info = new PrintJobInfo();
        info.setState(state);
        Object service = Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[] {IPrintManager.class}, (p, m, a) -> info);
        var ctor = PrintJob.class.getDeclaredConstructor(PrintJobInfo.class, PrintManager.class);
        ctor.setAccessible(true);
        return ctor.newInstance(info, new PrintManager(RuntimeEnvironment.getApplication(), (IPrintManager) service, 0, 0));
    }

    @Test
    public void printOutcomeIsReported() throws Exception {
        n4.f_2 handler = new n4.f_2((h, completed, error) -> got.add(completed + " " + error));
        // PrintJobInfo states: 5 completed gives "true null", 7 cancelled gives "false null", and
        // 6 failed gives "false Unable to print". 2 (queued) reports nothing.
        for (int state : new int[] {5, 7, 6, 2}) {
            handler.c = job(state);
            boolean[] pending = {true};
            new TaskRunner(handler, 17, pending).run();
            // Only a job still queued stays pending.
            assertEquals(state == 2, pending[0]);
        }
        // With no job set, code 17 reports "false Unable to print".
        handler.c = null;
        new TaskRunner(handler, 17, new boolean[1]).run();
        new TaskRunner(handler, 2, new Exception("jam")).run();
        handler.c = job(5);
        new TaskRunner(handler, 3, new Exception("jam")).run();
        // "false jam" comes from code 2 while no job is set, and "true jam" from code 3 with a
        // completed job.
        assertEquals(List.of("true null", "false null", "false Unable to print", "false Unable to print",
                "false jam", "true jam"), got);
    }
}
