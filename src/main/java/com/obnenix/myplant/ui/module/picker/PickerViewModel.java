package com.obnenix.myplant.ui.module.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.rows.PickerRowBinder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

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
    public final MutableLiveData<Boolean> isSearching;
    public final LiveData<Boolean> isVisible;
    public final MutableLiveData<String> emptyText;
    // The search field; hasSearchText shows the clear icon while it holds text.
    public final MutableLiveData<String> searchText;
    public final MutableLiveData<Boolean> hasSearchText;
    public final LiveData<Boolean> clearIconVisibility;
    public List<? extends Object> items;
    public ArrayList<Object> cachedItems;
    public boolean isLoading;
    public Object selectedItem;
    public boolean confirmSelection;

    public PickerViewModel(AppHelper appHelper, PickerRowBinder pickerAdapter) {
        super(appHelper);
        this.pickerAdapter = pickerAdapter;
        this.pickedDtoState = new MutableLiveData<>();
        this.pickedDto = pickedDtoState;
        this.isSearching = new MutableLiveData<>(false);
        this.isVisible = isSearching;
        this.emptyText = new MutableLiveData<>("");
        this.searchText = new MutableLiveData<>("");
        this.hasSearchText = new MutableLiveData<>(false);
        this.clearIconVisibility = hasSearchText;
        this.items = new ArrayList<>();
        this.cachedItems = new ArrayList<>();
        // The back icon raises loading; the activity finishes on finishEvent, so both are one event.
        this.loading = this.finishEvent;

        // Publishes the DTO picked in the adapter
        final class PickedCallback extends Lambda implements Function1 {
            PickedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object dto) {
                Intrinsics.checkParameterIsNotNull(dto, "dto");
                pickedDtoState.setValue(dto);
                return Unit.INSTANCE;
            }
        }
        // Registered in the constructor so the binder reports picks from the first click for as
        // long as this view model holds it.
        pickerAdapter.setOnItemClickListener(new PickedCallback());
    }
}
