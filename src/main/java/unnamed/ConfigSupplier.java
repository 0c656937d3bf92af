package unnamed;

import android.os.Build;

import functions.Supplier;

import results.NoResult;

public final class ConfigSupplier implements Supplier {

    public final int variant;

    public ConfigSupplier(int i) {
        this.variant = i;
    }

    /**
     * Variant 0 returns ResultEnvelope(0) and variant 1 returns a flag int. Any other variant
     * returns ResultEnvelope(1).
     */
    @Override
    public final Object get() {
        int i = this.variant;
        int i2 = 0;
        switch (i) {
            case 0:
                return new ResultEnvelope(0);
            case 1:
                // PendingIntent.FLAG_IMMUTABLE on API 23 and later
                return Build.VERSION.SDK_INT >= 23 ? 67108864 : i2;
            default:
                NoResult noResult = NoResult.INSTANCE;
                return new ResultEnvelope(1);
        }
    }
}
