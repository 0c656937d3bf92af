package support;

/**
 * A type that Utils.requireNullCastI checks against; it has no members.
 */
public interface CastTarget {
}
