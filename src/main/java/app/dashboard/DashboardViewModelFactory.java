package app.dashboard;

import androidx.lifecycle.ViewModel;

import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel;

import app.db.AppDao;
import app.preferences.PreferenceStore;
import app.ui.rows.ImagePagerAdapter;
import app.ui.rows.AppHelper;
import app.ui.rows.DrawerItemRowBinder;
import app.ui.rows.MenuRowBinder;
import plant.repository.PlantRepository;
import plant.repository.PlantRepository2;

/**
 * Builds DashboardViewModel from eight providers and reads each one on every creation.
 */
public final class DashboardViewModelFactory implements p0.b_2 {
    /**
     * Field names do not describe the held types. For example, menuRepository holds an
     * ImagePagerAdapter, so go by the generic types.
     */
    public final ed.a_2<PlantRepository2> calendarRepository;
    public final ed.a_2<AppHelper> drawerRepository;
    public final ed.a_2<DrawerItemRowBinder> loginRepository;
    public final ed.a_2<MenuRowBinder> mediaRepository;
    public final ed.a_2<ImagePagerAdapter> menuRepository;
    public final ed.a_2<AppDao> noticeRepository;
    public final ed.a_2<PlantRepository> plantRepository;
    public final ed.a_2<PreferenceStore> preferences;

    public DashboardViewModelFactory(ed.a_2<ImagePagerAdapter> menuRepository, ed.a_2<AppDao> noticeRepository, ed.a_2<PlantRepository2> calendarRepository, ed.a_2<PlantRepository> plantRepository, ed.a_2<PreferenceStore> preferences, ed.a_2<DrawerItemRowBinder> loginRepository, ed.a_2<AppHelper> drawerRepository, ed.a_2<MenuRowBinder> mediaRepository) {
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
    public ViewModel a(androidx.lifecycle.y_2 handle) {
        // Arguments follow this factory's constructor order, not the field order, and
        // DashboardViewModel's parameters must match that order.
        return new DashboardViewModel(
				this.menuRepository.get(), this.noticeRepository.get(), this.calendarRepository.get(), this.plantRepository.get(), this.preferences.get(), this.loginRepository.get(), this.drawerRepository.get(), this.mediaRepository.get());
    }
}
