/*
 * Routes view model creation by the requested class's canonical name. A name present in the map
 * goes through an AbstractSavedStateViewModelFactory tied to the owner and default args, which
 * hands a SavedStateHandle to the mapped assisted factory. Any other name falls through to the
 * delegate.
 */
package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * An activity's default view model factory: a view model named in the component's map is built by
 * its assisted factory, any other one by the saved-state factory.
 */
public final class ActivityViewModelFactory implements ViewModelProvider.Factory {
    private final SavedStateViewModelFactory delegateFactory;
    private final AbstractSavedStateViewModelFactory mappedFactory;
    /**
     * Keyed by canonical class name; each create calls the provider's get() again, so a provider
     * can hand out a new assisted factory per view model.
     */
    private final Map<String, ? extends Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> factories;

    public ActivityViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, SavedStateViewModelFactory delegateFactory,
            Map<String, ? extends Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        this.delegateFactory = delegateFactory;
        this.factories = factories;
        this.mappedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // Only reached after the containsKey check in create, so the lookup finds an
                // entry; the cast relies on that entry building modelClass.
                return (T) factories.get(modelClass.getCanonicalName()).get().create(handle);
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (factories.containsKey(modelClass.getCanonicalName())) {
            return mappedFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }
}
