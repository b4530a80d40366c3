/*
 * Creates one list-screen view model per create call from five raw providers and a type fixed at
 * construction; the SavedStateHandle argument is not consulted.
 */
package listing;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.preferences.PreferenceStore;
import app.ui.rows.CalendarRowBinder;
import app.ui.rows.NoticeRowBinder;
import app.ui.rows.NotificationRowBinder;

import com.obnenix.myplant.ui.module.calendar.CalendarViewModel;
import com.obnenix.myplant.ui.module.food.FoodViewModel;
import com.obnenix.myplant.ui.module.notice.NoticeViewModel;
import com.obnenix.myplant.ui.module.notification.NotificationViewModel;

import helper.AppHelper;

import javax.inject.Provider;

import plant.repository.DownloadRepository;
import plant.repository.PlantRepository;

import viewmodel.ViewModelAssistedFactory;

// Builds the list screens' view models: type 0 calendar, 1 food, 2 notice, anything else notification.
public final class ListViewModelFactory implements ViewModelAssistedFactory<ViewModel> {
    /**
     * The providers are untyped, so each result is cast in create; a provider of the wrong type
     * fails there, not at construction.
     */
    public final Provider appHelper;
    public final Provider storage;
    public final Provider plantRepository;
    public final Provider downloadRepository;
    // A calendar, notice or notification row binder, as the type says.
    public final Provider rowBinder;
    /**
     * Any value outside 0 to 2 falls through to the notification view model; for example, 7 and -1
     * both build one.
     */
    public final int type;

    public ListViewModelFactory(Provider appHelper, Provider storage, Provider plantRepository, Provider downloadRepository, Provider rowBinder, int type) {
        this.appHelper = appHelper;
        this.storage = storage;
        this.plantRepository = plantRepository;
        this.downloadRepository = downloadRepository;
        this.rowBinder = rowBinder;
        this.type = type;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // All four shared dependencies are fetched before the switch, so every type pulls them
        // even though only the row binder differs.
        AppHelper helper = (AppHelper) appHelper.get();
        PreferenceStore preferences = (PreferenceStore) storage.get();
        PlantRepository plants = (PlantRepository) plantRepository.get();
        DownloadRepository downloads = (DownloadRepository) downloadRepository.get();
        switch (type) {
            case 0:
                // The binder is fetched only inside its branch and cast to that type's binder
                // class; a mismatch throws ClassCastException.
                return new CalendarViewModel(helper, preferences, plants, downloads, (CalendarRowBinder) rowBinder.get());
            case 1:
                // The food view model takes a NoticeRowBinder, the same binder class as type 2.
                return new FoodViewModel(helper, preferences, plants, downloads, (NoticeRowBinder) rowBinder.get());
            case 2:
                return new NoticeViewModel(helper, preferences, plants, downloads, (NoticeRowBinder) rowBinder.get());
        }
        return new NotificationViewModel(helper, preferences, plants, downloads, (NotificationRowBinder) rowBinder.get());
    }
}
