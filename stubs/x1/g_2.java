// Stand-in for a tracked job: f is its current state, and e runs after each change.
package x1;

public class g_2 {
    public f_2 f;
    public final Runnable e;

    public g_2(f_2 f, Runnable e) {
        this.f = f;
        this.e = e;
    }
}
