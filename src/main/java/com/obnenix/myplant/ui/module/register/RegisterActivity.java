/*
 * Shows the registration form and connects it to RegisterViewModel, obtained lazily from the
 * activity's own store with the default factory. onCreate binds the layout and routes the view
 * model's message, dialog, finish, progress and plant-click events to observers. A plant chosen in
 * the picker returns through onActivityResult into selectedPlant. onDestroy clears a pending
 * dismissRunnable when the screen is really closing.
 */
package com.obnenix.myplant.ui.module.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.PlantDTO;

import kotlin.Lazy;

import register.BaseRegisterActivity;
import register.RegisterDialogObserver;
import register.RegisterFinishObserver;
import register.RegisterMessageObserver;
import register.RegisterPlantClickObserver;
import register.RegisterProgressObserver;

import app.common.FilterKind;
import app.databinding.RegisterBinding;

import runtime.Reflection;

import runtime.Checks;

public final class RegisterActivity extends BaseRegisterActivity {

    public static final int DEFAULT_CODE = 0;

    public RegisterBinding binding;

    public final Lazy viewModel;

    /**
     * The first call creates or fetches the view model through the two providers passed to
     * ViewModelLazy.
     */
    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }

    public RegisterActivity() {
        RegisterViewModelFactoryProvider factoryProvider = new RegisterViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(RegisterViewModel.class),
                new RegisterViewModelStoreProvider(this),
                factoryProvider
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        Checks.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…layout.activity_register)");
        this.binding = (RegisterBinding) binding;

        // With a lifecycle owner, the layout's LiveData expressions refresh while this activity is
        // active.
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(getViewModel());

        getViewModel().messageEvent.observe(this, new RegisterMessageObserver<>(this));

        getViewModel().dialogEvent.observe(this, new RegisterDialogObserver<>(this));

        getViewModel().finishEvent.observe(this, new RegisterFinishObserver<>(this));

        getViewModel().showProgress.observe(this, new RegisterProgressObserver<>(this));

        getViewModel().plantClick.observe(this, new RegisterPlantClickObserver<>(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RegisterViewModel vm = getViewModel();
        // Removes a pending dismissRunnable so it cannot raise finishEvent after this instance is
        // destroyed; on rotation it stays, for the recreated screen to finish.
        if (!isChangingConfigurations()) {
            vm.handler.removeCallbacks(vm.dismissRunnable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for FilterKind.Plant's request code is taken; the plant arrives
        // as the "selected_value" extra.
        if (requestCode == FilterKind.Plant.code && resultCode == Activity.RESULT_OK) {
            PlantDTO value = data != null
                    ? data.getParcelableExtra("selected_value")
                    : null;

            // A successful result without data or extra sets selectedPlant to null, which clears
            // an earlier choice; submit then sends an empty plant id.
            getViewModel().selectedPlant.setValue(value);
        }
    }
}
