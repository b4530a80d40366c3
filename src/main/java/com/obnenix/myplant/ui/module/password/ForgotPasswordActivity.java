/*
 * Hosts the forgot-password screen. It gets its ForgotPasswordViewModel lazily from the activity's
 * ViewModelStore, inflates and binds the layout and connects four view model streams to observer
 * classes, one of them for finishEvent. Its onDestroy ties the view model's handler task to
 * whether the activity is really going away.
 */
package com.obnenix.myplant.ui.module.password;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import runtime.Checks;
import com.obnenix.myplant.R;
import kotlin.Lazy;
import app.databinding.ForgotPasswordBinding;
import functions.Action;
import app.ui.lifecycle.ForgotPasswordKeyboardObserver;
import app.ui.lifecycle.ForgotPasswordFinishObserver;
import app.ui.lifecycle.ForgotPasswordInjectingActivity;
import app.ui.lifecycle.ForgotPasswordStateObserver;
import app.ui.lifecycle.ForgotPasswordBackObserver;
import runtime.LambdaBase;
import runtime.Reflection;

public final class ForgotPasswordActivity extends ForgotPasswordInjectingActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolved on the first getValue, which here is the binding call in onCreate. Later calls
     * return the same instance.
     */
    public final Lazy viewModelLazy;

    public ForgotPasswordBinding binding;

    public ForgotPasswordActivity() {

        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                storeProducer, factoryProducer);

    }

    // The injecting base has injected before super.onCreate; nothing is left to inject here.
    private void inject() {
    }

    public final ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inject();

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        Checks.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte\u2026activity_forgot_password)");
        this.binding = (ForgotPasswordBinding) dataBinding;
        // Without a lifecycle owner, the LiveData expressions in the layout would not refresh the
        // views.
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.getViewModel());
        // Added after the binding exists. LiveData delivers to these observers only once the
        // activity reaches STARTED.
        this.getViewModel().actionEvent.observe(this, new ForgotPasswordBackObserver<>(this));
        this.getViewModel().messageEvent.observe(this, new ForgotPasswordKeyboardObserver<>(this));
        this.getViewModel().finishEvent.observe(this, new ForgotPasswordFinishObserver<>(this));
        this.getViewModel().stateLive.observe(this, new ForgotPasswordStateObserver<>(this));
    }

    @Override
    public void onDestroy() {
        // Removes a pending hideMessageTask so it cannot set finishEvent after this activity is
        // destroyed; on rotation it stays, for the recreated screen to finish.
        super.onDestroy();
        // ViewModelLazy caches its value, so this returns the instance from onCreate without going
        // back to the store.
        ForgotPasswordViewModel viewModel = this.getViewModel();
        // isChangingConfigurations is true during a rotation, for example, and the view model then
        // outlives this activity.
        if (!isChangingConfigurations()) {
            viewModel.handler.removeCallbacks(viewModel.hideMessageTask);
        }
    }

    public static final class DefaultFactoryProvider extends LambdaBase implements Action {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
            // Invoked by ViewModelLazy on first access to get the factory that builds
            // ForgotPasswordViewModel when the store lacks one.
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
}
