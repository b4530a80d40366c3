/*
 * Runs the settings screen. The SettingViewModel is built lazily from the activity's view model
 * store and default factory, and its LiveData is wired to observers and to the data-bound layout.
 * A plant or language picked in another screen comes back through onActivityResult. That method
 * writes the pick into the model's preference store, marks the model as changed and reloads its
 * selections. On back, a changed model restarts the dashboard in a fresh task; an unchanged one is
 * handled by the normal back dispatcher.
 */
package com.obnenix.myplant.ui.module.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.common.DeviceInfo;
import app.common.FilterKind;
import app.databinding.FragmentSettingBinding;
import navigation.ActivityStarter;
import app.preferences.PreferenceStore;
import app.preferences.PreferenceStore.PreferenceUtils;
import setting.SettingBaseActivity;
import setting.SettingDataChangedObserver;
import setting.SettingLanguageClickObserver;
import setting.SettingPlantClickObserver;
import setting.SettingProgressObserver;
import setting.SettingRefreshObserver;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.PlantDTO;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class SettingActivity extends SettingBaseActivity {
    public FragmentSettingBinding binding;

    /**
     * Holds the providers until the first getValue(), which resolves the SettingViewModel; later
     * calls return that same instance.
     */
    public final Lazy viewModelLazy;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupActionBar() runs before the first getViewModel() call, so the view model is first
        // created here.
        setupActionBar();
        // Each observer is registered with this activity as lifecycle owner, so LiveData drops it
        // when the activity is destroyed; all are in place before the layout is inflated.
        getViewModel().loading.observe(this, new SettingProgressObserver<>(this));
        getViewModel().refresh.observe(this, new SettingRefreshObserver<>(this));
        getViewModel().languageChanged.observe(this, new SettingDataChangedObserver<>(this));
        getViewModel().plantClick.observe(this, new SettingPlantClickObserver<>(this));
        getViewModel().languageClick.observe(this, new SettingLanguageClickObserver<>(this));
        // Making the activity the binding's lifecycle owner and handing the binding the view model
        // lets the layout's expressions follow the model's LiveData.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        (this.binding = (FragmentSettingBinding) viewDataBinding).setLifecycleOwner(this);
        this.binding.setViewModel(getViewModel());
    }

    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LanguageDTO dto;
        // A plant pick counts only when the request code is the plant filter's and the result is
        // RESULT_OK; a null intent or a missing "selected_value" extra leaves every setting
        // untouched.
        if (requestCode == FilterKind.Plant.code && resultCode == RESULT_OK) {
            PlantDTO plant;
            if (data != null) {
                plant = data.getParcelableExtra("selected_value");
            } else {
                plant = null;
            }

            if (plant != null) {
                SettingViewModel model = getViewModel();
                Objects.requireNonNull(model);
                // The changed flag is what makes onBackPressed restart the dashboard instead of
                // going back normally.
                model.changed = true;
                model.storage.put("plant_id", plant.getPlantId());
                model.storage.put("plant_name", plant.getPlantName());
                // Unless the user picked a language explicitly, the plant's language is applied
                if (!PreferenceUtils.getBoolean(model.storage, "user_selected_language", false, 2, null)) {
                    // Each language field falls back on its own, so a plant that has only a
                    // language code keeps that code but takes the default language's id and name.
                    PreferenceStore store = model.storage;
                    Integer languageId = plant.getLanguageId();
                    // A plant without a language id, code or name takes the app default's, as a
                    // plant change on the dashboard does.
                    if (languageId == null) {
                        languageId = DeviceInfo.defaultLanguage.getId();
                    }

                    store.put("language_id", languageId);
                    store = model.storage;
                    String languageCode = plant.getLanguageCode();
                    if (languageCode == null) {
                        languageCode = DeviceInfo.defaultLanguage.getCode();
                    }

                    store.put("language_code", languageCode);
                    store = model.storage;
                    String languageName = plant.getLanguageName();
                    if (languageName == null) {
                        languageName = DeviceInfo.defaultLanguage.getName();
                    }

                    store.put("language_name", languageName);
                    // Setting true reaches the SettingDataChangedObserver registered in onCreate.
                    model.languageChanged.setValue(true);
                }

                // Reloads the lists from the DAO and re-matches the ids just written, so the names
                // shown follow the new values.
                model.refreshSelections();
                // Only a plant change blanks the stored notification sync date and clears the
                // DAO's notifications; the language branch does neither.
                model.storage.put("notification_last_sync_date", "");
                model.appDao.clearNotifications();
            }
        } else if (requestCode == FilterKind.Language.code && resultCode == RESULT_OK) {
            if (data != null) {
                dto = data.getParcelableExtra("selected_value");
            } else {
                dto = null;
            }

            if (dto != null) {
                SettingViewModel model = getViewModel();
                Objects.requireNonNull(model);
                model.changed = true;
                // This flag makes later plant picks leave the language alone: pick language A
                // here, then a plant whose language is B, and A stays.
                model.storage.put("user_selected_language", true);
                model.storage.put("language_id", dto.getId());
                model.storage.put("language_code", dto.getCode());
                model.storage.put("language_name", dto.getName());
                model.languageChanged.setValue(true);
                model.refreshSelections();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Only a successful pick in onActivityResult sets changed, so leaving without picking
        // anything takes the normal back path.
        if (getViewModel().changed) {
            // The default initializer is applied to the intent before the task flags are added.
            Function1 intentInit = ActivityStarter.DEFAULT_INTENT_INIT;
            Intent intent = new Intent(this, DashboardActivity.class);
            intentInit.invoke(intent);
            // Clear top, clear task and new task: restart the dashboard with the new settings
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }

    }

    /**
     * Runs before onCreate, so nothing touches the view model store here; the lazy asks both
     * providers only when first read.
     */
    public SettingActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }
}
