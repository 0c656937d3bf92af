// Stand-in for the push plugin's shared state: d holds the plugin's bindings by id.
package u1;

import java.util.concurrent.ConcurrentHashMap;

public class h_2 {
    public static final ConcurrentHashMap<String, Object> d = new ConcurrentHashMap<>();
}
