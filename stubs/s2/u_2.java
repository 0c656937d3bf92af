// Stand-in for the camera plugin's event sender: a is its Handler, b/c its global/camera APIs.
package s2;

import android.os.Handler;

public class u_2 {
    public final Handler a;
    public final c0_2 b;
    public final c0_2 c;

    public u_2(Handler a, c0_2 b, c0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
