package support;

import functions.Supplier;

import java.util.Objects;

import lazy.LazyValue;

public abstract class NullSafe {
    /**
     * Stands for a null value, so that equals and hashCode can be called on it. Its hash is 0.
     */
    private static final Object NULL = new Object() {
        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    public static LazyValue lazy(Supplier supplier) {
        return new LazyValue(supplier);
    }

    public static Object wrapNullable(Object value) {
        return value == null ? NULL : value;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
