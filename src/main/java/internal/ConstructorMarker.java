package internal;

/**
 * The marker parameter Kotlin adds to synthetic constructors (DefaultConstructorMarker); always
 * passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
