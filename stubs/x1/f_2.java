// Stand-in for one state of a tracked job: a holds its entry as b (an e_2), and b runs when the
// state is entered.
package x1;

import n.p0_2;

public class f_2 {
    public final p0_2 a;
    public final Runnable b;

    public f_2(p0_2 a, Runnable b) {
        this.a = a;
        this.b = b;
    }

    /** The key the registry files the job under: the held entry, or null without one. */
    public Object a() {
        return a == null ? null : a.b;
    }
}
