// Stand-in for the core library's font requests: only the callback type is used.
package androidx.core.provider;

import android.graphics.Typeface;

public class FontsContractCompat {
    /** Gets the retrieved typeface. */
    public interface FontRequestCallback {
        void onTypefaceRetrieved(Typeface typeface);
    }
}
