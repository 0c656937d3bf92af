// Stand-in for the Kotlin runtime's intrinsics and collection helpers that the code calls.
package p3;

import java.util.Arrays;
import java.util.List;

public class h_2 {
    /** Throws NullPointerException naming the parameter when value is null. */
    public static void G(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static <T> List<T> Q0(T[] elements) {
        return Arrays.asList(elements);
    }
}
