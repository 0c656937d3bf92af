// Stand-in for Flutter's event sink: b reports an error to the result it wraps.
package o2;

import io.flutter.plugin.common.MethodChannel;

public class g_2 {
    public final MethodChannel.Result a;

    public g_2(MethodChannel.Result a) {
        this.a = a;
    }

    public void b(String code, String message, Object details) {
        a.error(code, message, details);
    }
}
