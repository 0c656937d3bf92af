/*
 * An immutable message holding a nullable Boolean enable request, compared by value.
 */
package unnamed;

import support.NullSafe;

public final class ToggleMessage {
    public final Boolean enable;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ToggleMessage)) {
            return false;
        }
        // After the identity shortcut it compares the wrapped flags, and hashCode uses the same
        // wrapped field, so equal messages land in the same hash bucket.
        return this == other || NullSafe.equalsNullSafe(
                NullSafe.wrapNullable(this.enable),
                NullSafe.wrapNullable(((ToggleMessage) other).enable)
        );
    }

    @Override
    public final int hashCode() {
        return NullSafe.wrapNullable(this.enable).hashCode();
    }

    @Override
    public final String toString() {
        return "ToggleMessage(enable=" + this.enable + ")";
    }

    public ToggleMessage(Boolean enable) {
        this.enable = enable;
    }
}
