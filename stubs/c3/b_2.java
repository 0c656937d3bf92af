// Stand-in for the camera plugin's resolution feature: c is the preview size.
package c3;

import android.util.Size;

public class b_2 {
    public final Size c;

    public b_2(Size c) {
        this.c = c;
    }
}
