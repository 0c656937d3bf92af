package app.tasks;

import android.view.View;

import java.util.Arrays;

import io.flutter.plugin.common.MethodChannel;

/**
 * Runs one of three actions chosen by kind. flags is read only by kind 1, as the pixel copy
 * result, and by the default branch, as system UI visibility bits.
 */
public final class PlatformTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int flags;

    public PlatformTask(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((e.g_2) target).getClass();
                return;
            case 1:
                ((MethodChannel.Result) target).error("Could not copy the pixels", "result was " + flags, null);
                return;
            default:
                io.flutter.plugin.platform.f_2 delegate = ((io.flutter.plugin.platform.e_2) target).b;
                if ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    delegate.b.a.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.TRUE), null);
                    return;
                } else {
                    delegate.b.a.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.FALSE), null);
                    return;
                }
        }
    }
}
