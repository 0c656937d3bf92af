// Stand-in for the window library's layout listener: c takes each new window layout info.
package m1;

import androidx.window.layout.WindowLayoutInfo;

import java.util.function.Consumer;

public class n_2 {
    public final Consumer<WindowLayoutInfo> c;

    public n_2(Consumer<WindowLayoutInfo> c) {
        this.c = c;
    }
}
