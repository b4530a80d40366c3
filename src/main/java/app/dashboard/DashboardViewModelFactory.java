/*
 * Builds a DashboardViewModel from eight injected providers, fulfilling the assisted-factory
 * contract. Each create call takes one value from every provider and hands them to the view-model
 * constructor in a fixed order. The SavedStateHandle argument is not passed on.
 */
package app.dashboard;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel;

import app.db.AppDao;
import app.preferences.PreferenceStore;
import app.ui.rows.ImagePagerAdapter;
import helper.AppHelper;
import app.ui.rows.DrawerItemRowBinder;
import app.ui.rows.MenuRowBinder;
import plant.repository.PlantRepository;
import repository.TrackRepository;

import javax.inject.Provider;

import viewmodel.ViewModelAssistedFactory;

public final class DashboardViewModelFactory implements ViewModelAssistedFactory<DashboardViewModel> {
    public final Provider<TrackRepository> trackRepository;
    public final Provider<AppHelper> appHelper;
    public final Provider<DrawerItemRowBinder> drawerAdapter;
    public final Provider<MenuRowBinder> menuAdapter;
    public final Provider<ImagePagerAdapter> shiftMediaAdapter;
    public final Provider<AppDao> databaseDao;
    public final Provider<PlantRepository> plantRepository;
    public final Provider<PreferenceStore> preferences;

    /**
     * Parameter order is helper, dao, plant repository, track repository, preferences, drawer
     * binder, menu binder, media adapter. The same order is used in create; the field assignments
     * below follow another order, which has no effect.
     */
    public DashboardViewModelFactory(Provider<AppHelper> appHelper, Provider<AppDao> databaseDao, Provider<PlantRepository> plantRepository, Provider<TrackRepository> trackRepository, Provider<PreferenceStore> preferences, Provider<DrawerItemRowBinder> drawerAdapter, Provider<MenuRowBinder> menuAdapter, Provider<ImagePagerAdapter> shiftMediaAdapter) {
        this.shiftMediaAdapter = shiftMediaAdapter;
        this.databaseDao = databaseDao;
        this.trackRepository = trackRepository;
        this.plantRepository = plantRepository;
        this.preferences = preferences;
        this.drawerAdapter = drawerAdapter;
        this.appHelper = appHelper;
        this.menuAdapter = menuAdapter;
    }

    @Override
    public DashboardViewModel create(SavedStateHandle handle) {
        // Whether each get returns a new or a shared object depends on that provider's binding. So
        // two view models built here may or may not share these objects.
        return new DashboardViewModel(
				this.appHelper.get(), this.databaseDao.get(), this.plantRepository.get(), this.trackRepository.get(), this.preferences.get(), this.drawerAdapter.get(), this.menuAdapter.get(), this.shiftMediaAdapter.get());
    }
}
