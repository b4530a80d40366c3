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

/**
 * Builds DashboardViewModel from eight providers and reads each one on every creation.
 */
public final class DashboardViewModelFactory implements ViewModelAssistedFactory<DashboardViewModel> {
    /**
     * Field names do not describe the held types. For example, menuRepository holds an
     * ImagePagerAdapter, so go by the generic types.
     */
    public final Provider<TrackRepository> calendarRepository;
    public final Provider<AppHelper> drawerRepository;
    public final Provider<DrawerItemRowBinder> loginRepository;
    public final Provider<MenuRowBinder> mediaRepository;
    public final Provider<ImagePagerAdapter> menuRepository;
    public final Provider<AppDao> noticeRepository;
    public final Provider<PlantRepository> plantRepository;
    public final Provider<PreferenceStore> preferences;

    public DashboardViewModelFactory(Provider<AppHelper> drawerRepository, Provider<AppDao> noticeRepository, Provider<PlantRepository> plantRepository, Provider<TrackRepository> calendarRepository, Provider<PreferenceStore> preferences, Provider<DrawerItemRowBinder> loginRepository, Provider<MenuRowBinder> mediaRepository, Provider<ImagePagerAdapter> menuRepository) {
        this.menuRepository = menuRepository;
        this.noticeRepository = noticeRepository;
        this.calendarRepository = calendarRepository;
        this.plantRepository = plantRepository;
        this.preferences = preferences;
        this.loginRepository = loginRepository;
        this.drawerRepository = drawerRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public DashboardViewModel create(SavedStateHandle handle) {
        // Arguments follow this factory's constructor order, not the field order, and
        // DashboardViewModel's parameters must match that order.
        return new DashboardViewModel(
				this.drawerRepository.get(), this.noticeRepository.get(), this.plantRepository.get(), this.calendarRepository.get(), this.preferences.get(), this.loginRepository.get(), this.mediaRepository.get(), this.menuRepository.get());
    }
}
