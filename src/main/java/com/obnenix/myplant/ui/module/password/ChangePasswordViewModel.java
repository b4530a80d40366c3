/*
 * Holds the change-password form: three text fields, a visibility flag for each, and a click
 * handler for the submit button and the three eye icons. Submit trims the three texts and builds a
 * ChangePasswordRequest. It then checks validation first and connectivity second: it shows the
 * validation message, shows no_internet, or starts SubmitChangePasswordCoroutine with this view
 * model. The old* fields and preferences are aliases of currentPassword, currentPasswordVisible
 * and storage, so a write through either name changes the same object.
 */
package com.obnenix.myplant.ui.module.password;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import runtime.Checks;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.request.ChangePasswordRequest;
import helper.AppHelper;
import app.ui.lifecycle.SubmitChangePasswordCoroutine;
import plant.repository.PlantRepository;
import app.preferences.PreferenceStore;
import ktx.StringUtils;

public final class ChangePasswordViewModel extends BaseViewModel {
    public final PreferenceStore storage;

    public final PlantRepository plantRepository;

    /**
     * All three visibility flags start false and are changed only by the eye-icon cases in
     * onClick.
     */
    public final MutableLiveData<Boolean> currentPasswordVisible;

    /**
     * The *Live fields are read-only views of the mutable flags and are the same objects.
     */
    public final LiveData<Boolean> currentPasswordVisibleLive;

    public final MutableLiveData<Boolean> newPasswordVisible;

    public final LiveData<Boolean> newPasswordVisibleLive;

    public final MutableLiveData<Boolean> confirmPasswordVisible;

    public final LiveData<Boolean> confirmPasswordVisibleLive;

    public final MutableLiveData<String> currentPassword;

    public final MutableLiveData<String> newPassword;

    public final MutableLiveData<String> confirmPassword;

    // The names the change-password binding and logout observer use (the same objects).
    public final MutableLiveData<String> oldPassword;
    public final MutableLiveData<Boolean> oldPasswordVisible;
    public final PreferenceStore preferences;

    public ChangePasswordViewModel(AppHelper appHelper, PreferenceStore storage, PlantRepository plantRepository) {
        super(appHelper);
        Checks.checkNotNullParameter(appHelper, "appHelper");
        Checks.checkNotNullParameter(storage, "storage");
        Checks.checkNotNullParameter(plantRepository, "plantRepository");
        this.storage = storage;
        this.plantRepository = plantRepository;
        Boolean hidden = Boolean.FALSE;
        this.currentPasswordVisible = new MutableLiveData<>(hidden);
        this.currentPasswordVisibleLive = this.currentPasswordVisible;
        this.newPasswordVisible = new MutableLiveData<>(hidden);
        this.newPasswordVisibleLive = this.newPasswordVisible;
        this.confirmPasswordVisible = new MutableLiveData<>(hidden);
        this.confirmPasswordVisibleLive = this.confirmPasswordVisible;
        // Empty-string defaults keep getValue non-null for onClick, which throws if any of these
        // texts is null.
        this.currentPassword = new MutableLiveData<>("");
        this.newPassword = new MutableLiveData<>("");
        this.confirmPassword = new MutableLiveData<>("");
        this.oldPassword = this.currentPassword;
        this.oldPasswordVisible = this.currentPasswordVisible;
        this.preferences = storage;
        this.toolbarTitle.setValue(appHelper.getString(R.string.change_password));
    }

    public final void onClick(View v) {
        Checks.checkNotNullParameter(v, "v");
        // Ids not listed here match no case and do nothing.
        switch(v.getId()) {
            case R.id.btn_submit:
                Object value = this.currentPassword.getValue();
                // A null field stops the submit with an exception before any request is built.
                if (value == null) {
                    Checks.throwNpe();
                    throw null;
                }

                // Trimming turns "  abc1 " into "abc1", and a field holding only spaces becomes
                // empty before validation.
                String currentPassword = StringUtils.trim((String) value).toString();
                value = this.newPassword.getValue();
                if (value == null) {
                    Checks.throwNpe();
                    throw null;
                }

                String newPassword = StringUtils.trim((String) value).toString();
                value = this.confirmPassword.getValue();
                if (value == null) {
                    Checks.throwNpe();
                    throw null;
                }

                String confirmPassword = StringUtils.trim((String) value).toString();
                ChangePasswordRequest dto = new ChangePasswordRequest(currentPassword, newPassword, confirmPassword);
                // validate returns null when the request passes and otherwise a message resource
                // id, which is shown as it is.
                Integer validationMessage = dto.validate();
                boolean isNetworkConnected = this.appHelper.isNetworkConnected();
                // Because validation is checked first, invalid input shows its message even when
                // offline, and no request starts.
                if (validationMessage == null) {
                    if (isNetworkConnected) {
                        SubmitChangePasswordCoroutine.launchSubmitChangePassword(this, dto);
                    } else {
                        this.appHelper.showMessage(R.string.no_internet);
                    }
                } else {
                    this.appHelper.showMessage(validationMessage);
                }
                break;
            case R.id.iv_eye_confirm:
                value = this.confirmPasswordVisible.getValue();
                if (value == null) {
                    Checks.throwNpe();
                    throw null;
                }

                // Flips the flag: from the initial false the first tap sets true and a second tap
                // sets false again.
                this.confirmPasswordVisible.setValue(!(Boolean) value);
                break;
            case R.id.iv_eye_current:
                value = this.currentPasswordVisible.getValue();
                if (value == null) {
                    Checks.throwNpe();
                    throw null;
                }

                // Same toggle for the current-password field. oldPasswordVisible sees the change
                // too, since it is the same object.
                this.currentPasswordVisible.setValue(!(Boolean) value);
                break;
            case R.id.iv_eye_new:
                value = this.newPasswordVisible.getValue();
                if (value == null) {
                    Checks.throwNpe();
                    throw null;
                }

                // As the last case, this needs no break.
                this.newPasswordVisible.setValue(!(Boolean) value);
        }

    }
}
