package scope;

/**
 * Marks a singleton field that holds no value yet; each field gets its own, which is also its lock.
 */
public final class Uninitialized {
}
