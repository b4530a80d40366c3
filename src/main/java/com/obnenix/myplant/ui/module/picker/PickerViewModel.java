package com.obnenix.myplant.ui.module.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.rows.PickerRowBinder;

import core.Unit;

import java.util.ArrayList;
import java.util.List;

import functions.ItemClickCallback;

import runtime.LambdaBase;

import intrinsics.Checks;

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
    public final MutableLiveData<Boolean> isVisibleState;
    public final LiveData<Boolean> isVisible;
    public final MutableLiveData<String> titleState;
    public List<? extends Object> items;
    public ArrayList<Object> cachedItems;
    public boolean isLoading;
    public Object selectedItem;

    public PickerViewModel(AppHelper appHelper, PickerRowBinder pickerAdapter) {
        super(appHelper);
        this.pickerAdapter = pickerAdapter;
        this.pickedDtoState = new MutableLiveData<>();
        this.pickedDto = pickedDtoState;
        this.isVisibleState = new MutableLiveData<>(false);
        this.isVisible = isVisibleState;
        this.titleState = new MutableLiveData<>("");
        this.items = new ArrayList<>();
        this.cachedItems = new ArrayList<>();

        // Publishes the DTO picked in the adapter
        final class PickedCallback extends LambdaBase implements ItemClickCallback {
            PickedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object dto) {
                Checks.checkParameterIsNotNull(dto, "dto");
                pickedDtoState.i(dto);
                return Unit.INSTANCE;
            }
        }
        // Registered in the constructor so the binder reports picks from the first click for as
        // long as this view model holds it.
        pickerAdapter.setOnItemPicked(new PickedCallback());
    }
}
