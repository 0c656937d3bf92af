// Stand-in for the window library's layout listener: c takes each new window layout info.
package m1;

import java.util.function.Consumer;

public class n_2 {
    public final Consumer<j1.n_2> c;

    public n_2(Consumer<j1.n_2> c) {
        this.c = c;
    }
}
