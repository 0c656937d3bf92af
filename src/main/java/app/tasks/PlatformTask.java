/*
 * Runs one of three deferred actions, chosen by kind, on a target object. Kind 0 only null-checks
 * a font callback. Kind 1 fails a method channel result with a pixel-copy error that carries
 * flags. Any other kind reports the system UI fullscreen state to Flutter.
 */
package app.tasks;

import android.view.View;

import androidx.core.provider.FontsContractCompat;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.util.Arrays;

public final class PlatformTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * The argument order is flags, kind, target, which differs from the field order.
     */
    public PlatformTask(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FontsContractCompat.FontRequestCallback) target).getClass();
                return;
            case 1:
                ((MethodChannel.Result) target).error("Could not copy the pixels", "result was " + flags, null);
                return;
            default:
                PlatformPlugin plugin = ((PlatformPlugin.SystemUiVisibilityListener) target).plugin;
                // A clear SYSTEM_UI_FLAG_FULLSCREEN bit sends [true] and a set bit sends [false].
                // For example, flags 0 sends [true].
                if ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    plugin.platformChannel.channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.TRUE), null);
                    return;
                } else {
                    plugin.platformChannel.channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.FALSE), null);
                    return;
                }
        }
    }
}
