// Stand-in for the font library's font callback: c gets the retrieved typeface.
package e;

import android.graphics.Typeface;

public interface g_2 {
    void c(Typeface typeface);
}
