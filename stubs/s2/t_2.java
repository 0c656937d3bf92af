// Stand-in for the camera plugin's task telling Dart the preview is ready.
package s2;

import java.util.Arrays;

import channels.MessageChannel;

public class t_2 implements Runnable {
    private final u_2 sender;
    private final Object[] state;

    public t_2(u_2 sender, Integer width, Integer height, boolean exposurePoint, boolean focusPoint,
            int exposureMode, int focusMode) {
        this.sender = sender;
        state = new Object[]{Arrays.asList(width, height), exposureMode, focusMode, exposurePoint,
                focusPoint};
    }

    @Override
    public void run() {
        String name = "dev.flutter.pigeon.camera_android.CameraEventApi.initialized" + sender.c.b;
        new MessageChannel(sender.c.a, name, e0_2.d, null)
                .send(Arrays.asList(state), new b0_2(new g1.a_2(), 2, name));
    }
}
