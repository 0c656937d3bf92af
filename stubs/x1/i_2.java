// Stand-in for the registry of tracked jobs: e the active ones, f the pending ones, g the jobs
// by their state's key.
package x1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class i_2 {
    public final Set<g_2> e = new HashSet<>();
    public final Set<g_2> f = new HashSet<>();
    public final Map<Object, g_2> g = new HashMap<>();

    /** Updates one job: an active job's e runs. */
    public void e(g_2 job) {
        if (e.contains(job)) {
            job.e.run();
        }
    }
}
