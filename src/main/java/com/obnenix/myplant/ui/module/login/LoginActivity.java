/*
 * Shows the full-screen login form, binds it to a LoginViewModel created lazily from this
 * activity's ViewModelStore, and reacts to that model's LiveData events. Launch extras decide
 * whether a session-timeout or not-authorised message is shown and stored preferences are cleared
 * before the form appears. On create it fetches the domain list when online and registers one
 * observer per event; a domain chosen in the picker returns through onActivityResult into
 * selectedDomain. The static start helpers and LoginActivityLauncher build intents that put login
 * at the root of a new task.
 */
package com.obnenix.myplant.ui.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.DomainDTO;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.common.FilterKind;
import app.databinding.AbstractLoginBinding;

import internal.ConstructorMarker;

import login.DomainPickerObserver;
import login.ErrorObserver;
import login.tasks.FetchDomainListCoroutine;
import login.ForgotObserver;
import login.LoginActivityBase;
import login.LoginStateObserver;
import login.PrivacyObserver;
import login.ProgressObserver;
import login.RegisterObserver;

import runtime.Checks;

public final class LoginActivity extends LoginActivityBase {
   public final Lazy viewModelDelegate;
   public AbstractLoginBinding binding;
   public static final LoginActivity.LoginActivityLauncher launcher = new LoginActivity.LoginActivityLauncher(null);

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only a successful result for the domain request is handled; a missing Intent stores null,
      // clearing any domain chosen earlier.
      if (requestCode == FilterKind.Domain.code && resultCode == RESULT_OK) {
         DomainDTO domain = data != null ? data.getParcelableExtra("selected_value") : null;
         this.getViewModel().selectedDomain.setValue(domain);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Window features must be requested before content is set, so this runs before
      // super.onCreate and the data-binding setContentView below.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      super.onCreate(savedInstanceState);
      this.setupActionBar();
      boolean sessionTimeout = this.getIntent().getBooleanExtra("session_timeout", false);
      boolean showAlert = this.getIntent().getBooleanExtra("user_not_authorised", false);
      // When both extras are true only the session-timeout message is shown; either case clears
      // the stored preferences.
      if (sessionTimeout) {
         this.getViewModel().appHelper.showMessage(R.string.session_time_out);
         this.getViewModel().storage.clear();
      } else if (showAlert) {
         this.getViewModel().appHelper.showMessage(R.string.user_not_authorised);
         this.getViewModel().storage.clear();
      }

      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
      Checks.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte\u2026 R.layout.activity_login)");
      this.binding = (AbstractLoginBinding) contentBinding;
      this.binding.setLifecycleOwner(this);
      AbstractLoginBinding loginBinding = this.binding;
      if (loginBinding == null) {
         Checks.throwUninitializedPropertyAccessException("mBinding");
      }

      loginBinding.setViewModel(this.getViewModel());
      LoginViewModel model = this.getViewModel();
      // Offline, the domain list is not fetched at all and only the no-internet message is shown.
      if (model.appHelper.isNetworkConnected()) {
         FetchDomainListCoroutine.launchFetchDomainList(model);
      } else {
         model.appHelper.showMessage(R.string.no_internet);
      }
      // Each observer is tied to this activity's lifecycle, so it receives values only while the
      // activity is started and is removed when the activity is destroyed.
      this.getViewModel().error.observe(this, new ErrorObserver<>(this));
      this.getViewModel().progress.observe(this, new ProgressObserver<>(this));
      this.getViewModel().domainPicker.observe(this, new DomainPickerObserver<>(this));
      this.getViewModel().forgot.observe(this, new ForgotObserver<>(this));
      this.getViewModel().register.observe(this, new RegisterObserver<>(this));
      this.getViewModel().privacy.observe(this, new PrivacyObserver<>(this));
      this.getViewModel().loginState.observe(this, new LoginStateObserver<>(this));
   }

   public final LoginViewModel getViewModel() {
      // The lazy builds the LoginViewModel on the first call and returns that same instance
      // afterwards.
      return (LoginViewModel) this.viewModelDelegate.getValue();
   }

   public LoginActivity() {
      LoginActivityViewModelFactory factoryProducer = new LoginActivityViewModelFactory(this);
      this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginActivityViewModelStore(this), factoryProducer);
   }

   // The session ended (401/402): login opens with the session_timeout message.
   public static final void start(Context context, boolean sessionTimeout) {
      // Mask 4 forces userNotAuthorised to false, e.g. start(ctx, true) launches with
      // session_timeout true and user_not_authorised false.
      LoginActivityLauncher.startWithExtras(launcher, context, sessionTimeout, false, 4);
   }

   public static final void start(Context context, boolean sessionTimeout, boolean userNotAuthorised) {
      LoginActivityLauncher.startWithExtras(launcher, context, sessionTimeout, userNotAuthorised, 0);
   }

   /**
    * Both launch paths add CLEAR_TASK with NEW_TASK, so login replaces the whole existing task;
    * start(Activity) puts no extras, so onCreate reads both flags as false.
    */
   public static final class LoginActivityLauncher {
      public final void start(Activity activity) {
         Checks.checkNotNullParameter(activity, "activity");
         Intent intent = new Intent(activity, LoginActivity.class);
         Checks.checkNotNullParameter(intent, "$receiver");
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         activity.startActivity(intent);
      }

      // Bits 2 and 4 of defaultsMask reset the matching flag to false
      public static void startWithExtras(LoginActivity.LoginActivityLauncher launcher, Context context, boolean sessionTimeoutArg, boolean userNotAuthorisedArg, int defaultsMask) {
         // Example: mask 0 keeps both arguments, mask 6 clears both, and mask 4, used by
         // start(Context, boolean), clears only userNotAuthorised.
         if ((defaultsMask & 2) != 0) {
            sessionTimeoutArg = false;
         }

         if ((defaultsMask & 4) != 0) {
            userNotAuthorisedArg = false;
         }

         Checks.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, LoginActivity.class);
         Checks.checkNotNullParameter(intent, "$receiver");
         intent.putExtra("session_timeout", sessionTimeoutArg);
         intent.putExtra("user_not_authorised", userNotAuthorisedArg);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      }

      public LoginActivityLauncher(ConstructorMarker marker) {
      }
   }
}
