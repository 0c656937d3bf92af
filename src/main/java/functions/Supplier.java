package functions;

/**
 * Produces a value on demand.
 */
public interface Supplier {
    Object get();
}
