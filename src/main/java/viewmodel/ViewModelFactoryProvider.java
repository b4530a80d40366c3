package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import hilt.internal.GeneratedComponentManager;

import java.util.Set;

/**
 * Finds an injecting activity's default view model factory in its activity component.
 */
public final class ViewModelFactoryProvider {
    private ViewModelFactoryProvider() {
    }

    /**
     * Implemented by the activity component.
     */
    public interface ActivityEntryPoint {
        Set<ViewModelProvider.Factory> getViewModelFactories();
    }

    // Null when the component offers no factory, so the caller keeps the activity's own default.
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity) {
        Set<ViewModelProvider.Factory> factories =
                ((ActivityEntryPoint) ((GeneratedComponentManager<?>) activity).generatedComponent()).getViewModelFactories();
        return factories.isEmpty() ? null : factories.iterator().next();
    }
}
