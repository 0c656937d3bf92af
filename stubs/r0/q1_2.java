// Stand-in for the fragment library's controller of pending fragment operations.
package r0;

import java.util.ArrayList;
import java.util.List;

public abstract class q1_2 {
    /** Operations posted and not yet finished. */
    public final List<o1> b = new ArrayList<>();

    /** Finishes op: it leaves the pending list. */
    public void a(o1 op) {
        b.remove(op);
    }
}
