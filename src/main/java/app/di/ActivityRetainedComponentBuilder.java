/*
 * Produces the retained-scope component; build returns the ActivityRetainedComponentBase for that
 * scope.
 */
package app.di;

public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBase build();
}
