/*
 * Hosts the notification list screen. It gets its NotificationViewModel lazily from the activity's
 * ViewModelStore, connects six of the view model's LiveData streams to observer classes, then
 * inflates the data-bound layout and hands the binding the same view model. Pressing back first
 * clears the stored notifications through the repository's DAO and then runs the default back
 * handling. The two nested providers supply the store and factory that ViewModelLazy calls on
 * first access.
 */
package com.obnenix.myplant.ui.module.notification;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.obnenix.myplant.R;
import app.databinding.NotificationBaseBinding;
import notifications.NotificationBackPressObserver;
import notifications.NotificationEmptyObserver;
import notifications.NotificationInjectingActivity;
import notifications.NotificationListObserver;
import notifications.NotificationMessageObserver;
import notifications.NotificationRefreshObserver;
import notifications.NotificationStateObserver;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationActivity extends NotificationInjectingActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolved on the first getValue call rather than at construction, because ComponentActivity
     * cannot hand out its ViewModelStore before the activity is attached. Later calls return the
     * same instance, which also survives configuration changes.
     */
    public final Lazy viewModelLazy;

    public NotificationBaseBinding binding;

    public NotificationActivity() {

        NotificationActivity.ViewModelStoreProvider storeProducer = new NotificationActivity.ViewModelStoreProvider(this);
        NotificationActivity.DefaultFactoryProvider factoryProducer = new NotificationActivity.DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class),
                storeProducer, factoryProducer);

    }

    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // The DAO is cleared before super.onBackPressed, so the deletion is requested before the
        // screen closes.
        getViewModel().plantRepository.getDatabaseDao().clear();

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injecting base has run before the first getViewModel() below, which is the call that
        // first resolves the lazy view model.
        this.setupActionBar();

        // These observers are registered before the binding exists. LiveData only delivers to an
        // owner that is at least STARTED, which happens after onCreate returns, so binding is
        // already assigned when any observer first runs.
        this.getViewModel().stateLive.observe(this, new NotificationStateObserver<>(this));
        this.getViewModel().actionEvent.observe(this, new NotificationBackPressObserver<>(this));
        this.getViewModel().messageEvent.observe(this, new NotificationMessageObserver<>(this));
        this.getViewModel().listEvent.observe(this, new NotificationListObserver<>(this));
        this.getViewModel().emptyEvent.observe(this, new NotificationEmptyObserver<>(this));
        this.getViewModel().refreshEvent.observe(this, new NotificationRefreshObserver<>(this));
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        // Throws a NullPointerException that names this expression if setContentView returned
        // null.
        Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte\u2026ut.activity_notification)");
        this.binding = (NotificationBaseBinding) dataBinding;
        // Without a lifecycle owner, the LiveData expressions in the layout would not update the
        // views.
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.getViewModel());
    }

    public static final class DefaultFactoryProvider extends Lambda<Object> implements Function0<Object> {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
            // Called by ViewModelLazy on first access. The factory it returns builds the view
            // model only if the store does not already hold one.
            return this.activity.getDefaultViewModelProviderFactory();
        }

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    public static final class ViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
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
