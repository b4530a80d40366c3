package util;

/**
 * String concatenation of a count, under the name the drawer row binding calls.
 */
public final class Counts {
    public static String format(String prefix, int count) {
        return prefix + count;
    }
}
