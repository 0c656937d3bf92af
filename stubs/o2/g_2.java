// Stand-in for Flutter's event sink: b reports an error to the result it wraps.
package o2;

public class g_2 {
    public final o_2 a;

    public g_2(o_2 a) {
        this.a = a;
    }

    public void b(String code, String message, Object details) {
        a.a(code, message, details);
    }
}
