// Stand-in for Flutter's method call: b is the method name, arguments its argument.
package n;

import java.util.Map;

public class p0_2 {
    public final Object b;
    public final Object arguments;

    public p0_2(Object b, Object arguments) {
        this.b = b;
        this.arguments = arguments;
    }

    /** One entry of a map argument; null when the argument is no map. */
    public Object argument(String key) {
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
