/*
 * Runs one deferred action, selected by type, on a target object with one argument. The cases
 * cover font and window layout callbacks, rethrowing a strict mode violation, a delayed task for
 * the profile installer, a plugin attach notice, and registry updates for x1 jobs. They also cover
 * camera state and event messages, method channel replies and print job outcomes. Each case casts
 * target and arg to the types it expects, so pairing a type with the wrong objects throws
 * ClassCastException. Any type without its own case, such as 2 or 3, runs the default print-error
 * branch.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.WindowLayoutInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import channels.MessageChannel;

import io.flutter.plugin.common.MethodChannel;

import m1.n_2;

import n.p0_2;

import r0.o1;
import r0.q1_2;
import r0.r_2;

import s2.b0_2;
import s2.c0_2;
import s2.e0_2;
import s2.i0_2;
import s2.s0_2;
import s2.t_2;
import s2.u_2;

public final class TaskRunner implements Runnable {
    /**
     * Types 0, 1 and 4 to 17 have their own cases; every other value runs the default branch.
     */
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * The argument order is target, type, arg, which differs from the field order.
     */
    public TaskRunner(Object target, int type, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) arg);
                return;
            case 1:
                q1_2 controller = (r_2) target;
                o1 operation = (o1) arg;
                // These checks throw if either value is null, before the controller's a method is
                // called.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                controller.a(operation);
                return;
            case 4:
                String tag = (String) target;
                Violation violation = (Violation) arg;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                // Throwing on the thread that runs this task is what makes the penalty fatal. The
                // log line is written first so the fragment tag is recorded.
                throw violation;
            case 5:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.arg;
                // getClass only forces a null check on the initializer.
                initializer.getClass();
                Handler ioHandler;
                // From API 28 the handler comes from w0.i_2.a for the main looper; earlier
                // releases use a plain main-looper Handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ioHandler = w0.i_2.a(Looper.getMainLooper());
                } else {
                    ioHandler = new Handler(Looper.getMainLooper());
                }
                // Delay by 5 seconds plus up to one randomized second
                int randomTime = new Random().nextInt(Math.max(1000, 1));
                long initialDelay = 5000 + randomTime;
                ioHandler.postDelayed(new w0.f_2(context, 0), initialDelay);
                return;
            case 6:
                n_2 layoutListener = (n_2) target;
                WindowLayoutInfo newLayoutInfo = (WindowLayoutInfo) arg;
                Intrinsics.checkNotNullParameter(layoutListener, "this$0");
                Intrinsics.checkNotNullParameter(newLayoutInfo, "$newLayoutInfo");
                // The new layout info is forwarded to the consumer held in the listener's c field.
                layoutListener.c.accept(newLayoutInfo);
                return;
            case 7:
                MethodChannel methodChannel = (MethodChannel) target;
                String bindingId = (String) arg;
                // A failed send is logged and swallowed, so this type never throws out of run.
                try {
                    methodChannel.invokeMethod("onPluginAttached", bindingId, null);
                    Log.d("| JPUSH | Flutter | Android | ", "JPushPlugin sent onPluginAttached callback with bindingId: " + bindingId);
                } catch (Exception e) {
                    Log.e("| JPUSH | Flutter | Android | ", "JPushPlugin failed to send onPluginAttached callback: " + e.getMessage());
                }
                return;
            case 8:
                x1.g_2 task = (x1.g_2) target;
                x1.f_2 state = (x1.f_2) arg;
                task.getClass();
                // The order matters: b runs first, then the state is stored in f, then e runs and
                // sees the new state.
                state.b.run();
                task.f = state;
                task.e.run();
                return;
            case 9:
                x1.i_2 registry = (x1.i_2) target;
                x1.g_2 job = (x1.g_2) arg;
                // The registry lock is held for the whole update, so other code synchronized on
                // the registry sees either the old sets or the new ones.
                synchronized (registry) {
                    // The snapshot of e is taken before job is added. If job was already in e, it
                    // appears in the snapshot and is passed to e a second time below.
                    HashSet previous = new HashSet(registry.e);
                    registry.f.remove(job);
                    registry.e.add(job);
                    p0_2 holder;
                    // The outer test passes when f is null, when f's field a is null, or when that
                    // holder's b reports j() as false. The map entry keyed by f.a() is then
                    // removed only if f and f.a() are both non-null.
                    if (job.f == null || (holder = job.f.a) == null || !((x1.e_2) holder.b).j()) {
                        if ((job.f != null ? job.f.a() : null) != null) {
                            Map<Object, x1.g_2> map = registry.g;
                            x1.f_2 current = job.f;
                            map.remove(current != null ? current.a() : null);
                        }
                    }
                    // The job is processed first, then each member of the earlier snapshot.
                    registry.e(job);
                    Iterator it = previous.iterator();
                    while (it.hasNext()) {
                        x1.g_2 next = (x1.g_2) it.next();
                        registry.e(next);
                    }
                }
                return;
            case 10:
                ((MethodChannel.Result) target).success(((ByteArrayOutputStream) arg).toByteArray());
                return;
            case 11:
                ((s0_2) target).c(((w2.a_2) arg).b);
                return;
            case 12:
                s2.d_2 listener = (s2.d_2) target;
                c3.b_2 videoResolution = (c3.b_2) arg;
                s2.i_2 camera = listener.b;
                u_2 messenger = camera.h;
                Integer previewWidth = videoResolution.c.getWidth();
                Integer previewHeight = videoResolution.c.getHeight();
                int exposureMode = ((v2.a_2) camera.a.a.get("EXPOSURE_LOCK")).b;
                int focusMode = ((app.camera.focus.AutoFocusFeature) camera.a.a.get("AUTO_FOCUS")).focusMode;
                // Exposure points count as supported only when the AE region count is present and
                // positive. Focus support starts true and is cleared the same way for AF regions;
                // for example, a maximum of 0 AF regions gives false.
                Integer maxAeRegions = camera.a.b().camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                boolean focusPointSupported = true;
                boolean exposurePointSupported = maxAeRegions != null && maxAeRegions.intValue() > 0;
                Integer maxAfRegions = camera.a.c().camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                if (maxAfRegions == null || maxAfRegions.intValue() <= 0) {
                    focusPointSupported = false;
                }
                messenger.getClass();
                // The message is posted to the messenger's handler a rather than sent here, so it
                // is delivered on that handler's thread.
                messenger.a.post(new t_2(messenger, previewWidth, previewHeight, exposurePointSupported, focusPointSupported, exposureMode, focusMode));
                return;
            case 13:
                u_2 eventSender = (u_2) target;
                n2.h_2 deviceOrientation = (n2.h_2) arg;
                eventSender.getClass();
                // Ordinals 0 to 3 map to portrait up, portrait down, landscape left and landscape
                // right. Any other ordinal keeps the PORTRAIT_UP default.
                int ordinal = deviceOrientation.ordinal();
                i0_2 orientationEnum = i0_2.PORTRAIT_UP;
                if (ordinal == 0) {
                    orientationEnum = i0_2.PORTRAIT_UP;
                } else if (ordinal == 1) {
                    orientationEnum = i0_2.PORTRAIT_DOWN;
                } else if (ordinal == 2) {
                    orientationEnum = i0_2.LANDSCAPE_LEFT;
                } else if (ordinal == 3) {
                    orientationEnum = i0_2.LANDSCAPE_RIGHT;
                }
                g1.a_2 responseHandler = new g1.a_2();
                StringBuilder sb = new StringBuilder("dev.flutter.pigeon.camera_android.CameraGlobalEventApi.deviceOrientationChanged");
                c0_2 globalApi = eventSender.b;
                // The channel name is the fixed prefix followed by globalApi.b. The same name is
                // handed to the reply handler.
                sb.append(globalApi.b);
                String channelName = sb.toString();
                MessageChannel channel = new MessageChannel(globalApi.a, channelName, e0_2.d, null);
                // The orientation is sent as a one-element list of arguments.
                ArrayList args = new ArrayList(Collections.singletonList(orientationEnum));
                channel.send(args, new b0_2(responseHandler, 3, channelName));
                return;
            case 14:
                u_2 errorSender = (u_2) target;
                String message = (String) arg;
                g1.a_2 errorResponseHandler = new g1.a_2();
                StringBuilder errorChannelBuilder = new StringBuilder("dev.flutter.pigeon.camera_android.CameraEventApi.error");
                // This follows the orientation pattern, but the suffix and messenger come from
                // errorSender.c, and the reply handler is built with 2 instead of 3.
                c0_2 cameraApi = errorSender.c;
                errorChannelBuilder.append(cameraApi.b);
                String errorChannelName = errorChannelBuilder.toString();
                MessageChannel errorChannel = new MessageChannel(cameraApi.a, errorChannelName, e0_2.d, null);
                ArrayList errorArgs = new ArrayList(Collections.singletonList(message));
                errorChannel.send(errorArgs, new b0_2(errorResponseHandler, 2, errorChannelName));
                return;
            case 15:
                ((s0_2) target).c(arg);
                return;
            case 16:
                ((o2.g_2) target).b("IllegalStateException", "Caught IllegalStateException: " + ((IllegalStateException) arg).getMessage(), null);
                return;
            case 17:
                n4.f_2 printHandler = (n4.f_2) target;
                boolean[] isFinished = (boolean[]) arg;
                PrintJob printJob = printHandler.c;
                // A missing print job is treated as failed.
                int jobState = printJob == null ? PrintJobInfo.STATE_FAILED : printJob.getInfo().getState();
                if (jobState == PrintJobInfo.STATE_COMPLETED) {
                    printHandler.b.a(printHandler, true, null);
                    // Completed, canceled and failed each report once and set isFinished[0] to
                    // false. Any other state returns without reporting or touching the flag.
                    isFinished[0] = false;
                    return;
                } else if (jobState == PrintJobInfo.STATE_CANCELED) {
                    printHandler.b.a(printHandler, false, null);
                    isFinished[0] = false;
                    return;
                } else if (jobState == PrintJobInfo.STATE_FAILED) {
                    printHandler.b.a(printHandler, false, "Unable to print");
                    isFinished[0] = false;
                    return;
                } else {
                    return;
                }
            default:
                n4.f_2 failedHandler = (n4.f_2) target;
                Exception error = (Exception) arg;
                PrintJob failedJob = failedHandler.c;
                // The success flag is true only when a print job exists and reports completed. The
                // exception's message becomes the error text.
                failedHandler.b.a(failedHandler, failedJob != null && failedJob.isCompleted(), error.getMessage());
                return;
        }
    }
}
