package lazy;

import functions.Supplier;

/**
 * Holds a value that the supplier computes once, on the first getValue call.
 */
public final class LazyValue {
    private Supplier supplier;
    private Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            // Dropped once used, so the value is never computed again.
            supplier = null;
        }
        return value;
    }
}
