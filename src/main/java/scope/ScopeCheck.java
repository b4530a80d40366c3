package scope;

public final class ScopeCheck {
    private ScopeCheck() {
    }

    /**
     * A singleton built while another build of it was still running would be a second instance:
     * that means a dependency cycle, so it fails here.
     */
    public static Object checkReentrant(Object current, Object created) {
        if (!(current instanceof Uninitialized) && current != created) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        return created;
    }
}
