// Stand-in for the profile installer's handler helper.
package w0;

import android.os.Handler;
import android.os.Looper;

public class i_2 {
    /** An async Handler on looper (API 28 and later). */
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
