/*
 * An immutable message holding a nullable Boolean enabled flag, compared by value.
 */
package unnamed;

import support.NullSafe;

public final class IsEnabledMessage {
    public final Boolean enabled;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IsEnabledMessage)) {
            return false;
        }
        // Equality compares the two flags through NullSafe wrappers, and hashCode wraps the same
        // flag the same way, so equal messages hash alike.
        return this == other || NullSafe.equalsNullSafe(
                NullSafe.wrapNullable(this.enabled),
                NullSafe.wrapNullable(((IsEnabledMessage) other).enabled)
        );
    }

    @Override
    public final int hashCode() {
        return NullSafe.wrapNullable(this.enabled).hashCode();
    }

    @Override
    public final String toString() {
        return "IsEnabledMessage(enabled=" + this.enabled + ")";
    }

    public IsEnabledMessage(Boolean enabled) {
        this.enabled = enabled;
    }
}
