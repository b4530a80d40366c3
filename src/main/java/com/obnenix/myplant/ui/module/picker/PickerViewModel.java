package com.obnenix.myplant.ui.module.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.rows.PickerRowBinder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import functions.ItemClickCallback;

import runtime.LambdaBase;

import runtime.Checks;

import helper.AppHelper;

import base.BaseViewModel;

/**
 * Holds the picker's row binder and exposes, through pickedDto, the last item the binder reports
 * as picked. pickedDtoState starts with no value, so pickedDto has none until the first pick.
 */
public final class PickerViewModel extends BaseViewModel {

    public final PickerRowBinder pickerAdapter;
    public final MutableLiveData<Object> pickedDtoState;
    public final LiveData<Object> pickedDto;
    public final MutableLiveData<Boolean> resultVisibleState;
    public final LiveData<Boolean> isVisible;
    public final MutableLiveData<String> emptyMessageState;
    public List<? extends Object> items;
    public ArrayList<Object> cachedItems;
    public boolean isLoading;
    public Object selectedItem;
    /** Whether a pick must be confirmed first (the picker's "confirm_selection" extra). */
    public boolean requiresConfirmation;
    // The names the picker's binding, activity and selection observer use for the state above.
    public final MutableLiveData<Boolean> isSearching;
    public final MutableLiveData<Boolean> resultVisible;
    public final MutableLiveData<String> emptyText;
    public final MutableLiveData<String> emptyMessage;
    public final PickerRowBinder adapter;
    public final ArrayList<Object> filteredList;
    public final ArrayList<Object> allItems;
    public final LiveData<String> logo;
    public final LiveData<Object> selection;
    // The search field; hasSearchText shows the clear icon while it holds text.
    public final MutableLiveData<String> searchText;
    public final MutableLiveData<Boolean> hasSearchText;
    public final LiveData<Boolean> clearIconVisibility;

    public final boolean getConfirmSelection() {
        return this.requiresConfirmation;
    }

    public final void setConfirmSelection(boolean confirmSelection) {
        this.requiresConfirmation = confirmSelection;
    }

    public PickerViewModel(AppHelper appHelper, PickerRowBinder pickerAdapter) {
        super(appHelper);
        this.pickerAdapter = pickerAdapter;
        this.pickedDtoState = new MutableLiveData<>();
        this.pickedDto = pickedDtoState;
        this.resultVisibleState = new MutableLiveData<>(false);
        this.isVisible = resultVisibleState;
        this.emptyMessageState = new MutableLiveData<>("");
        this.items = new ArrayList<>();
        this.cachedItems = new ArrayList<>();
        this.isSearching = resultVisibleState;
        this.resultVisible = resultVisibleState;
        this.emptyText = emptyMessageState;
        this.emptyMessage = emptyMessageState;
        this.adapter = pickerAdapter;
        // The search filters the full list (cachedItems) into filteredList, which the adapter shows.
        this.allItems = cachedItems;
        this.filteredList = new ArrayList<>();
        this.logo = backgroundUrl;
        this.selection = pickedDto;
        this.searchText = new MutableLiveData<>("");
        this.hasSearchText = new MutableLiveData<>(false);
        this.clearIconVisibility = hasSearchText;
        // The back icon raises loading; the activity finishes on finishEvent, so both are one event.
        this.loading = this.finishEvent;

        // Publishes the DTO picked in the adapter
        final class PickedCallback extends LambdaBase implements ItemClickCallback {
            PickedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object dto) {
                Checks.checkParameterIsNotNull(dto, "dto");
                pickedDtoState.setValue(dto);
                return Unit.INSTANCE;
            }
        }
        // Registered in the constructor so the binder reports picks from the first click for as
        // long as this view model holds it.
        pickerAdapter.setOnItemPicked(new PickedCallback());
    }
}
