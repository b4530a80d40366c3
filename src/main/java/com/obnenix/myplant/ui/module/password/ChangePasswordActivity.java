/*
 * Hosts the change-password screen. It gets its ChangePasswordViewModel lazily from the activity's
 * ViewModelStore, inflates and binds the layout, copies the back_enabled intent extra into the
 * view model and connects four view model streams to observer classes. The back key works only
 * while backEnabled holds true, so launching with back_enabled set to false keeps back from
 * leaving the screen.
 */
package com.obnenix.myplant.ui.module.password;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import base.BaseViewModel;
import runtime.Checks;
import com.obnenix.myplant.R;
import kotlin.Lazy;
import app.databinding.ChangePasswordBinding;
import functions.Action;
import app.ui.lifecycle.ChangePasswordBackObserver;
import app.ui.lifecycle.ChangePasswordKeyboardObserver;
import app.ui.lifecycle.ChangePasswordInjectingActivity;
import app.ui.lifecycle.ChangePasswordLogoutObserver;
import app.ui.lifecycle.ChangePasswordStateObserver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.LambdaBase;
import runtime.Reflection;

public final class ChangePasswordActivity extends ChangePasswordInjectingActivity {
    public final Lazy viewModelLazy;

    public ChangePasswordBinding binding;

    /**
     * Companion holds no members. Its only construction here passes null for the
     * DefaultConstructorMarker.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inject();

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        Checks.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte\u2026activity_change_password)");
        binding = (ChangePasswordBinding) dataBinding;
        binding.setLifecycleOwner(this);
        // The binding gets the view model before backEnabled is set below. Because the lifecycle
        // owner is set, bound views still update when that value arrives.
        binding.setViewModel(getViewModel());

        BaseViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        Checks.checkNotNullExpressionValue(intent, "intent");
        // Defaults to true when the extra is absent, so a plain launch keeps back enabled, while
        // back_enabled=false makes onBackPressed ignore the key.
        viewModel.backEnabled.setValue(intent.getBooleanExtra("back_enabled", true));

        // Added after setContentView. LiveData delivers to these observers only once the activity
        // is STARTED.
        getViewModel().actionEvent.observe(this, new ChangePasswordBackObserver<>(this));
        getViewModel().messageEvent.observe(this, new ChangePasswordKeyboardObserver<>(this));
        getViewModel().finishEvent.observe(this, new ChangePasswordLogoutObserver<>(this));
        getViewModel().stateLive.observe(this, new ChangePasswordStateObserver<>(this));
    }
    public ChangePasswordActivity() {
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The view model is created on the first getViewModel call in onCreate. The same instance
        // is returned on later calls and after configuration changes.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), storeProducer, factoryProducer);

    }

    // The injecting base has injected before super.onCreate; nothing is left to inject here.
    private void inject() {
    }

    public final ChangePasswordViewModel getViewModel() {
        return (ChangePasswordViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // areEqual treats a null value like false, so back is ignored until backEnabled is
        // explicitly true.
        boolean value = Checks.areEqual(getViewModel().backEnabled.getValue(), Boolean.TRUE);
        if (value) {
            // Back handling goes through the activity's dispatcher instead of super.onBackPressed.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public static final class DefaultFactoryProvider extends LambdaBase implements Action {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
            // Invoked by ViewModelLazy on first access to get the factory that builds
            // ChangePasswordViewModel when the store lacks one.
            return this.activity.getDefaultViewModelProviderFactory();
        }

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    public static final class ViewModelStoreProvider extends LambdaBase implements Action {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
            // Supplies the store that keeps the view model across configuration changes of this
            // activity.
            return this.activity.getViewModelStore();
        }

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
