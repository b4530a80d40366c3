/*
 * Holds the forgot-password screen state: the plant repository, an empty title, the toolbar title,
 * a handler and a task that sets finishEvent to true when it runs. ForgotPasswordActivity removes
 * that task from the handler on a real destroy.
 */
package com.obnenix.myplant.ui.module.password;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import runtime.Checks;
import com.obnenix.myplant.R;
import helper.AppHelper;
import plant.repository.PlantRepository;

public final class ForgotPasswordViewModel extends BaseViewModel {
    public final PlantRepository plantRepository;

    public final Handler handler;

    public final MutableLiveData<String> title;

    public final Runnable hideMessageTask;

    public ForgotPasswordViewModel(AppHelper appHelper, PlantRepository plantRepository) {
        super(appHelper);

        Checks.checkNotNullParameter(appHelper, "appHelper");
        Checks.checkNotNullParameter(plantRepository, "plantRepository");

        this.plantRepository = plantRepository;
        // The no-argument Handler uses the looper of the thread that constructs this view model.
        this.handler = new Handler();
        this.title = new MutableLiveData<>("");
        this.toolbarTitle.setValue(appHelper.getString(R.string.forgot_password));

        this.hideMessageTask = new Runnable() {
            @Override
            public final void run() {
                // setValue must run on the main thread, which holds when the handler's looper is
                // the main one.
                finishEvent.setValue(Boolean.TRUE);
            }
        };
    }
}
