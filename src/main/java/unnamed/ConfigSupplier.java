/*
 * Returns one of three values chosen by variant. Variant 0 gives ResultEnvelope(0). Variant 1
 * gives PendingIntent.FLAG_IMMUTABLE on Android M and later, or 0 before that. Any other variant
 * gives ResultEnvelope(1).
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

import functions.Supplier;

public final class ConfigSupplier implements Supplier {

    public final int variant;

    public ConfigSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return new ResultEnvelope(0);
            case 1:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            default:
                return new ResultEnvelope(1);
        }
    }
}
