package inject;

import javax.inject.Provider;

/**
 * The component's providers; each get() builds or returns the binding it stands for.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
