/*
 * Holds the settings screen's state: plant and language lists from the DAO, the entries matching
 * the ids in the preference store, the names shown, and whether more than one plant exists. Each
 * observable is kept twice, as a mutable field the model writes and as a read-only LiveData
 * reference to the same object. refreshSelections rebuilds all of it at construction and after
 * every pick. onItemClick turns row taps into click events that the activity observes.
 */
package com.obnenix.myplant.ui.module.setting;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.LiveEvent;
import app.db.AppDao;
import helper.AppHelper;
import app.preferences.PreferenceStore;
import app.preferences.PreferenceStore.PreferenceUtils;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.PlantDTO;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SettingViewModel extends BaseViewModel {
    public final PreferenceStore storage;
    public final AppDao appDao;
    public final MutableLiveData < Boolean > hasMultiplePlantsState;
    public final LiveData < Boolean > hasMultiplePlants;
    public final LiveEvent < Boolean > plantClickEvent;
    public final LiveData < Boolean > plantClick;
    public final LiveEvent < Boolean > languageClickEvent;
    public final LiveData < Boolean > languageClick;
    public final MutableLiveData < String > plantNameState;
    public final LiveData < String > plantName;
    public final MutableLiveData < String > languageNameState;
    public final LiveData < String > languageName;
    /**
     * Set by the activity when a picked plant or language changes the language.
     */
    public final MutableLiveData < Boolean > languageChanged;
    public List < PlantDTO > plants;
    public List < LanguageDTO > languages;

    public PlantDTO selectedPlant;
    public LanguageDTO selectedLanguage;

    /**
     * Set by the activity after a pick and read on back to decide whether the dashboard is
     * restarted.
     */
    public boolean changed;

    public final void refreshSelections() {
        // Both lists are re-read on every call, replacing the empty lists the constructor starts
        // with.
        this.plants = this.appDao.getPlants();
        this.languages = this.appDao.getLanguages();
        // Linear search for the first plant whose id equals the stored plant_id, which reads as 0
        // when unset. If no plant matches, selectedPlant is null. With plants of ids 3 and 7 and a
        // stored id of 7, the second plant is selected.
        Iterator<PlantDTO> plantIterator = this.plants.iterator();
        PlantDTO plant;
        while (true) {
            if (!plantIterator.hasNext()) {
                plant = null;
                break;
            }
            plant = plantIterator.next();
            if (plant.getPlantId() == PreferenceUtils.getInt(this.storage, "plant_id", 0, 2, null)) {
                break;
            }
        }

        this.selectedPlant = plant;
        // The shown name is read from the preference, not from the plant found above, so it is set
        // even when no plant matches.
        this.plantNameState.setValue(PreferenceUtils.getString(this.storage, "plant_name", null, 2, null));
        // Same search for the language against the stored language_id.
        Iterator<LanguageDTO> languageIterator = this.languages.iterator();
        LanguageDTO language;
        while (true) {
            if (!languageIterator.hasNext()) {
                language = null;
                break;
            }
            language = languageIterator.next();
            if (language.getId() == PreferenceUtils.getInt(this.storage, "language_id", 0, 2, null)) {
                break;
            }
        }

        this.selectedLanguage = language;
        this.languageNameState.setValue(PreferenceUtils.getString(this.storage, "language_name", null, 2, null));
        // True only for two or more plants; one plant or an empty list gives false.
        this.hasMultiplePlantsState.setValue(this.plants.size() > 1);
    }

    /**
     * A tap on the cl_language or cl_plant row fires the matching event, and any other view id is
     * ignored.
     */
    public final void onItemClick(View v) {
        int id = v.getId();
        LiveEvent<Boolean> event;
        if (id != R.id.cl_language) {
            if (id != R.id.cl_plant) {
                return;
            }

            event = this.plantClickEvent;
        } else {
            event = this.languageClickEvent;
        }

        event.setValue(true);
    }

    public SettingViewModel(AppHelper appHelper, PreferenceStore storage, AppDao databaseDao) {
        super(appHelper);
        this.storage = storage;
        this.appDao = databaseDao;
        // Each public LiveData below is the same object as its mutable field, only typed
        // read-only.
        this.hasMultiplePlantsState = new MutableLiveData<>(false);
        this.hasMultiplePlants = this.hasMultiplePlantsState;
        this.plantClickEvent = new LiveEvent<>(false);
        this.plantClick = this.plantClickEvent;
        this.languageClickEvent = new LiveEvent<>(false);
        this.languageClick = this.languageClickEvent;
        this.plantNameState = new MutableLiveData<>("");
        this.plantName = this.plantNameState;
        this.languageNameState = new MutableLiveData<>("");
        this.languageName = this.languageNameState;
        this.languageChanged = new MutableLiveData<>(false);
        // The empty lists last only until refreshSelections loads them at the end of the
        // constructor.
        List emptyList = EmptyList.INSTANCE;
        this.plants = emptyList;
        this.languages = emptyList;
        this.title.setValue(this.appHelper.getString(R.string.settings));
        this.refreshSelections();
    }
}
