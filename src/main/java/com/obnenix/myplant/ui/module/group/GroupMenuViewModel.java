/*
 * Holds the state of a group menu screen, where each menu or list-type LiveData pair is one shared
 * instance, so a write to the source reaches observers of its read-only view. The constructor sets
 * an empty title and installs a click listener on the row binder. From then on, a tapped row's
 * MenuDTO becomes the new menu value.
 */
package com.obnenix.myplant.ui.module.group;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;

import app.ui.rows.MenuRowBinder;

import base.BaseViewModel;

import core.UnitValue;

import functions.ItemClickCallback;

import helper.AppHelper;

import internal.LambdaBase;

import plant.repository.PlantRepository;

import runtime.Checks;

import app.preferences.PreferenceStore;

public final class GroupMenuViewModel extends BaseViewModel {

    public final PreferenceStore storage;
    public final PlantRepository plantRepository;
    public final MenuRowBinder menuAdapter;

    public MenuDTO selectedMenu;
    public final MutableLiveData<MenuDTO> menuSource;
    public final LiveData<MenuDTO> menu;
    public final MutableLiveData<ListTypeDTO> listTypeSource;
    public final LiveData<ListTypeDTO> listType;
    public final MutableLiveData<ListTypeDTO> groupTypeSource;
    public final LiveData<ListTypeDTO> groupType;
    // the list shows once the fetched sub-menus are not empty
    public final MutableLiveData<Boolean> hasContent = new MutableLiveData<>(false);

    public GroupMenuViewModel(AppHelper appHelper, PreferenceStore storage, PlantRepository plantRepository, final MenuRowBinder menuAdapter) {
        super(appHelper);
        Checks.checkNotNullParameter(appHelper, "appHelper");
        Checks.checkNotNullParameter(storage, "storage");
        Checks.checkNotNullParameter(plantRepository, "plantRepository");
        Checks.checkNotNullParameter(menuAdapter, "menuAdapter");
        this.storage = storage;
        this.plantRepository = plantRepository;
        this.menuAdapter = menuAdapter;
        // Each read-only field below is given the same object as its source, not a copy; typing it
        // as LiveData only narrows what callers can call.
        this.menuSource = new MutableLiveData<>();
        this.menu = this.menuSource;
        this.listTypeSource = new MutableLiveData<>();
        this.listType = this.listTypeSource;
        this.groupTypeSource = new MutableLiveData<>();
        this.groupType = this.groupTypeSource;
        this.title.setValue("");

        // Publishes the menu item picked in the adapter
        final class MenuListener extends LambdaBase implements ItemClickCallback {
            @Override
            public Object invoke(Object item) {
                // The binder passes the row as Object, so anything other than a MenuDTO throws
                // ClassCastException here and a null fails the check below.
                MenuDTO dto = (MenuDTO) item;
                Checks.checkNotNullParameter(dto, "dto");
                // LiveData.setValue requires the main thread, so this listener must only be
                // invoked from it.
                GroupMenuViewModel.this.menuSource.setValue(dto);
                return UnitValue.INSTANCE;
            }

            public MenuListener() {
                // 1 is the callback's arity, matching the single item parameter of invoke.
                super(1);
            }
        }
        menuAdapter.setListener(new MenuListener());
    }
}
