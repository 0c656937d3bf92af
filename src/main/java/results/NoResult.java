package results;

/**
 * The value of a call that has nothing to return.
 */
public enum NoResult {
    INSTANCE
}
