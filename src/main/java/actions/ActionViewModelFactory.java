/*
 * Holds four untyped providers and a type number fixed at construction, and on each create call
 * pulls values from the providers and casts them to the constructor parameters of the chosen view
 * model. The third and fourth providers change meaning with the type, so whoever builds the
 * factory must supply them in the order that branch casts to.
 */
package actions;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.db.AppDao;
import app.preferences.PreferenceStore;
import app.ui.rows.MenuRowBinder;

import com.obnenix.myplant.ui.module.group.GroupMenuViewModel;
import com.obnenix.myplant.ui.module.policy.PolicyViewModel;

import helper.AppHelper;

import javax.inject.Provider;

import plant.repository.PlantRepository;

import viewmodel.ViewModelAssistedFactory;

/**
 * Type 0 builds the group menu from (helper, prefs, plant repository, menu row binder); anything
 * else the policy from (helper, prefs, DAO, plant repository).
 */
public final class ActionViewModelFactory implements ViewModelAssistedFactory<ViewModel> {
    /**
     * Raw Provider types, so the casts in create are the only type check: a provider of the wrong
     * type fails with ClassCastException when create runs, not when the factory is built.
     */
    public final Provider appHelper;
    public final Provider storage;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int type;

    public ActionViewModelFactory(Provider appHelper, Provider storage, Provider thirdProvider, Provider fourthProvider, int type) {
        this.appHelper = appHelper;
        this.storage = storage;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.type = type;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        if (type == 0) {
            // get() is called on every create, so each view model receives whatever the providers
            // return at that moment.
            return new GroupMenuViewModel((AppHelper) appHelper.get(), (PreferenceStore) storage.get(),
                    (PlantRepository) thirdProvider.get(), (MenuRowBinder) fourthProvider.get());
        }
        return new PolicyViewModel((AppHelper) appHelper.get(), (PreferenceStore) storage.get(),
                (AppDao) thirdProvider.get(), (PlantRepository) fourthProvider.get());
    }
}
