package hilt.internal;

/**
 * Implemented by every class that holds a component: the application, the injecting activity
 * bases and their component managers.
 */
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
