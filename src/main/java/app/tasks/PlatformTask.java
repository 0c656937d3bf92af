package app.tasks;

import java.util.Arrays;

import o2.o_2;
import o2.p_2;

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
        int kind = this.kind;
        int flags = this.flags;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((e.g_2) target).getClass();
                return;
            case 1:
                ((w1.e_2) ((o_2) target)).a("Could not copy the pixels", i3.b_2.l("result was ", flags), null);
                return;
            default:
                io.flutter.plugin.platform.f_2 delegate = ((io.flutter.plugin.platform.e_2) target).b;
                // Bit 4 is the fullscreen system UI flag
                if ((flags & 4) == 0) {
                    ((p_2) delegate.b.a).a("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                    return;
                } else {
                    ((p_2) delegate.b.a).a("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                    return;
                }
        }
    }
}
