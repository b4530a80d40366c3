/*
 * Creates one of six view models from three providers and a type code fixed at construction. Each
 * create call fetches fresh values from the providers and casts them to the types that code needs.
 * A provider holding the wrong type for the code fails with a ClassCastException when create runs,
 * not when the factory is built.
 */
package tasks;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.db.AppDao;
import app.preferences.PreferenceStore;
import app.ui.rows.AttachmentRowBinder;
import app.ui.rows.MenuSelectorRowBinder;

import com.obnenix.myplant.ui.module.login.LoginViewModel;
import com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailViewModel;
import com.obnenix.myplant.ui.module.password.ChangePasswordViewModel;
import com.obnenix.myplant.ui.module.register.RegisterViewModel;
import com.obnenix.myplant.ui.module.setting.SettingViewModel;

import helper.AppHelper;

import javax.inject.Provider;

import plant.repository.DownloadRepository;
import plant.repository.PlantRepository;

import viewmodel.ViewModelAssistedFactory;

/**
 * Builds the three-argument view models: type 0 login, 1 menu selector, 2 notice detail, 3 change
 * password, 4 register, anything else settings. The second and third providers' types depend on
 * the type.
 */
public final class TaskViewModelFactory implements ViewModelAssistedFactory<ViewModel> {
    /**
     * Its value is cast to AppHelper for every type.
     */
    public final Provider appHelper;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Fixed for each factory; it selects the branch taken in create.
     */
    public final int type;

    public TaskViewModelFactory(Provider appHelper, Provider secondProvider, Provider thirdProvider, int type) {
        this.appHelper = appHelper;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.type = type;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Fetched before the switch, since every view model takes it as its first argument.
        AppHelper helper = (AppHelper) appHelper.get();
        // Example: type 2 casts the second provider to DownloadRepository and the third to
        // AttachmentRowBinder; type 4 uses the same casts as types 0 and 3.
        switch (type) {
            case 0:
                return new LoginViewModel(helper, (PreferenceStore) secondProvider.get(), (PlantRepository) thirdProvider.get());
            case 1:
                return new MenuSelectorViewModel(helper, (PreferenceStore) secondProvider.get(), (MenuSelectorRowBinder) thirdProvider.get());
            case 2:
                return new NoticeDetailViewModel(helper, (DownloadRepository) secondProvider.get(), (AttachmentRowBinder) thirdProvider.get());
            case 3:
                return new ChangePasswordViewModel(helper, (PreferenceStore) secondProvider.get(), (PlantRepository) thirdProvider.get());
            case 4:
                return new RegisterViewModel(helper, (PreferenceStore) secondProvider.get(), (PlantRepository) thirdProvider.get());
        }
        // Any unmatched type, negative or above 4, lands here, so the third provider must then
        // hold an AppDao.
        return new SettingViewModel(helper, (PreferenceStore) secondProvider.get(), (AppDao) thirdProvider.get());
    }
}
