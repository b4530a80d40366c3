/*
 * Filter categories, each carrying a fixed integer code from 1 to 3.
 */
package app.common;

public enum FilterKind {
    Domain(1),
    Plant(2),
    Language(3),
    ;

    public final int code;

    FilterKind(int code) {
        this.code = code;
    }

}
