/*
 * Holds the registration form and sends it. The text fields and the chosen plant are LiveData
 * bound to the layout. onViewClick turns a submit tap into a RegisterRequest, validates it, and
 * only then launches RegisterTask. The constructor starts loading plants at once when the network
 * is available. dismissRunnable raises finishEvent when it runs through handler, and the activity
 * removes it from handler in onDestroy.
 */
package com.obnenix.myplant.ui.module.register;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.PlantDTO;
import com.obnenix.myplant.data.model.request.RegisterRequest;

import java.util.ArrayList;

import register.LoadPlantsTask;
import register.RegisterTask;

import plant.repository.PlantRepository;

import runtime.Checks;

import helper.AppHelper;

import app.preferences.PreferenceStore;

import base.BaseViewModel;

import ktx.StringUtils;

public final class RegisterViewModel extends BaseViewModel {

    public final PreferenceStore storage;
    public final PlantRepository plantRepository;

    /**
     * new Handler() binds to the looper of the thread that builds the view model, so
     * dismissRunnable runs on that thread.
     */
    public final Handler handler;
    public final Runnable dismissRunnable;

    public final MutableLiveData<Boolean> plantClickState;
    public final LiveData<Boolean> plantClick;

    public final MutableLiveData<String> nameText;
    public final MutableLiveData<String> emailText;
    public final MutableLiveData<String> phoneText;
    public final MutableLiveData<PlantDTO> selectedPlant;
    public final MutableLiveData<String> passwordText;

    public final ArrayList<PlantDTO> plants;

    public RegisterViewModel(
            AppHelper appHelper,
            PreferenceStore storage,
            PlantRepository plantRepository) {

        super(appHelper);

        this.handler = new Handler();

        this.storage = storage;
        this.plantRepository = plantRepository;

        this.plantClickState = new MutableLiveData<>(false);
        this.plantClick = this.plantClickState;

        this.nameText = new MutableLiveData<>("");
        this.emailText = new MutableLiveData<>("");
        this.phoneText = new MutableLiveData<>("");
        this.selectedPlant = new MutableLiveData<>();
        this.passwordText = new MutableLiveData<>("");

        this.plants = new ArrayList<>();

        title.setValue(appHelper.getString(R.string.request_credentials));

        // Without network no plant list is loaded and nothing here retries; the user only sees the
        // no-internet message.
        if (this.appHelper.isNetworkAvailable()) {
            LoadPlantsTask.launchLoadPlants(this);
        } else {
            this.appHelper.showMessage(R.string.no_internet);
        }

        // Raises finishEvent, which RegisterFinishObserver in the activity receives.
        this.dismissRunnable = new Runnable() {

            @Override
            public void run() {
                finishEvent.setValue(true);
            }
        };
    }

    public final void onViewClick(View v) {

        Checks.checkParameterIsNotNull(v, "v");

        switch (v.getId()) {

            case R.id.btn_submit:

                // Each field is trimmed before the request is built; for example, "  Ann " becomes
                // "Ann".
                String name = StringUtils.trim(nameText.getValue()).toString();
                String email = StringUtils.trim(emailText.getValue()).toString();
                String phone = StringUtils.trim(phoneText.getValue()).toString();

                PlantDTO plant = selectedPlant.getValue();
                // With no plant chosen, the plant id is the empty string, and validate decides
                // whether that is accepted.
                String plantId = plant != null
                        ? StringUtils.trim(String.valueOf(plant.getPlantId())).toString()
                        : "";

                // The password field's value is sent as the request's employee id.
                String employeeId = StringUtils.trim(passwordText.getValue()).toString();

                RegisterRequest request = new RegisterRequest(
                        name, email, phone, plantId, employeeId);

                // validate returns a string resource id, which is shown as a message, or null when
                // the request may be sent.
                Integer error = request.validate();

                if (error == null) {
                    // The network is checked only after validation passes, so input errors show
                    // even while offline.
                    if (this.appHelper.isNetworkAvailable()) {
                        RegisterTask.launchRegister(this, request);
                    } else {
                        this.appHelper.showMessage(R.string.no_internet);
                    }
                } else {
                    this.appHelper.showMessage(error);
                }
                break;

            case R.id.tv_plant:

                // Tapping the plant field only changes plantClickState; RegisterPlantClickObserver in
                // the activity reacts to it.
                plantClickState.setValue(true);
                break;
        }
    }
}
