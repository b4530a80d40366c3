/*
 * Shows the splash layout full screen and requests a messaging token. Two seconds after each start
 * it applies the stored locale and opens the next screen. The delayed navigation is posted in
 * onStart and withdrawn in onStop, so it fires only if the screen stays visible for the whole
 * wait.
 */
package com.obnenix.myplant.ui.module.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.DeviceInfo;
import app.preferences.PreferenceStore;
import app.preferences.PreferenceStore.PreferenceUtils;
import splash.SplashBaseActivity;
import splash.SplashTokenListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

public final class SplashActivity extends SplashBaseActivity {
    public PreferenceStore mStorage;

    public final PreferenceStore getStorage() {
        return this.mStorage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and before the content view is
        // set, because Android only accepts window features before content is added.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setupActionBar();
        // The token arrives asynchronously through SplashTokenListener, and navigation does not
        // wait for it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SplashTokenListener<>(this));
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setLifecycleOwner(this);
    }

    public final Handler handler;

    public final Runnable navigateRunnable;

    @Override
    public void onStart() {
        super.onStart();
        this.handler.postDelayed(this.navigateRunnable, 2000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving within two seconds cancels navigation, and on return onStart posts it again, so
        // the wait restarts from zero.
        this.handler.removeCallbacks(this.navigateRunnable);
    }

    { handler = new Handler();
        // The handler is built in the instance initializer on the thread creating the activity,
        // and it runs this runnable on that thread's looper.
        navigateRunnable = new Runnable() {
            @Override
            public final void run() {
                // The stored language code is applied before the next screen starts, or the device
                // default's code when none is stored.
                SplashActivity.this.setLocale(SplashActivity.this.getStorage().getString("language_code", DeviceInfo.defaultLanguage.getCode()));
                // Without a stored access token the user has to log in first
                boolean loggedOut;
                if (PreferenceUtils.getString(SplashActivity.this.getStorage(), "access_token", null, 2, null).length() == 0) {
                    loggedOut = true;
                } else {
                    loggedOut = false;
                }

                if (loggedOut) {
                    LoginActivity.launcher.start(SplashActivity.this);
                } else {
                    DashboardActivity.start(SplashActivity.this);
                }

            }
        };}
}
