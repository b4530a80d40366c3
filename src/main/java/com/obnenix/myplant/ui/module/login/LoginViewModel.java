/*
 * Holds the login form state and turns clicks from the bound layout into validation, a login
 * launch or one-shot event flags. Several fields are other names for the same LiveData instance,
 * so a write through either name reaches every observer. onClick dispatches on the view id. It
 * clears the inputs, toggles password visibility, raises the picker, forgot or register event, or
 * validates the fields and launches the login task.
 */
package com.obnenix.myplant.ui.module.login;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.DomainDTO;

import java.util.ArrayList;

import base.BaseViewModel;

import helper.AppHelper;

import ktx.StringUtils;

import login.tasks.LoginUserCoroutine;

import plant.repository.PlantRepository;

import runtime.Checks;

import app.preferences.PreferenceStore;

public final class LoginViewModel extends BaseViewModel {
   public final PreferenceStore storage;
   public final PlantRepository plantRepository;
   public final MutableLiveData<Boolean> adUserSource;
   /**
    * adUser is the same instance as adUserSource, which starts true. onClick reads its
    * value as the domain-required flag.
    */
   public final LiveData<Boolean> adUser;
   public final MutableLiveData<Boolean> passwordVisibleSource;
   public final LiveData<Boolean> passwordVisible;
   public final MutableLiveData<Boolean> domainPickerSource;
   public final LiveData<Boolean> domainPicker;
   public final MutableLiveData<Boolean> forgotSource;
   public final LiveData<Boolean> forgot;
   public final MutableLiveData<Boolean> registerSource;
   public final LiveData<Boolean> register;
   public final MutableLiveData<Boolean> privacySource;
   public final LiveData<Boolean> privacy;
   public final MutableLiveData<DomainDTO> selectedDomain;
   public final MutableLiveData<String> username;
   public final MutableLiveData<String> password;
   public final ArrayList<DomainDTO> domains;
   // The names the login binding reads: the domain-account flag, the password visibility, the
   // user name field and the picked domain (the same LiveData as above).
   public final MutableLiveData<Boolean> isAdUser;
   public final LiveData<Boolean> showPassword;
   public final MutableLiveData<String> userEmail;
   public final MutableLiveData<DomainDTO> domain;
   /** The result of the last login task; LoginActivity opens the dashboard on true. */
   public final MutableLiveData<Boolean> loginState;
   // The names the login tasks use: the progress (BaseViewModel's) and the stored preferences.
   public final MutableLiveData<Boolean> progressState;
   public final PreferenceStore preferences;

   /**
    * Resets the text fields to empty strings rather than null, which keeps the null checks in the
    * login branch from throwing; the account-type flag is left as it is.
    */
   public final void clearInputs() {
      this.selectedDomain.setValue(null);
      this.username.setValue("");
      this.password.setValue("");
      this.passwordVisibleSource.setValue(false);
   }

   // The account-type radio group: the domain account button makes the domain required.
   public final void onAccountTypeChanged(int checkedId) {
      // Any other id sets the flag to false, which makes the domain optional.
      this.isAdUser.setValue(checkedId == R.id.rb_ad_user);
   }

   // The login binding's click handler name.
   public final void onViewClicked(View v) {
      this.onClick(v);
   }

   public final void onClick(View v) {
      Checks.checkNotNullParameter(v, "v");
      Integer messageRes = null;
      switch (v.getId()) {
      case R.id.btn_clear:
         this.clearInputs();
         return;
      case R.id.btn_login: {
         DomainDTO domain = this.selectedDomain.getValue();
         String domainText;
         String domainName;
         // A missing domain, or one whose trimmed text is empty, yields an empty name, which fails
         // validation only when a domain account is chosen.
         if (domain == null || (domainText = domain.toString()) == null || (domainName = StringUtils.trim(domainText).toString()) == null) {
            domainName = "";
         }

         String usernameValue = this.username.getValue();
         // username and password start as empty strings, so these checks throw only if something
         // has set them to null.
         if (usernameValue == null) {
            Checks.throwNpe();
         }

         String userName = StringUtils.trim(usernameValue).toString();
         String passwordValue = this.password.getValue();
         if (passwordValue == null) {
            Checks.throwNpe();
         }

         String passwordText = StringUtils.trim(passwordValue).toString();
         Boolean domainFlag = this.adUser.getValue();
         if (domainFlag == null) {
            Checks.throwNpe();
         }

         boolean domainRequired = domainFlag;
         // Checks run in order and only the first failure is reported: a domain account with no
         // domain and a blank user name shows select_domain_name only.
         if (domainRequired && domainName.length() == 0) {
            messageRes = R.string.select_domain_name;
         } else if (userName.length() == 0) {
            messageRes = R.string.enter_user_name;
         } else if (passwordText.length() == 0) {
            messageRes = R.string.enter_password;
         }

         // The network state is read even when validation fails, but a validation message takes
         // precedence over the offline message.
         boolean connected = this.appHelper.isNetworkConnected();
         if (messageRes == null) {
            if (connected) {
               // The trimmed values are passed, so surrounding spaces in the user name or password
               // never reach the login task.
               LoginUserCoroutine.launchLogin(this, domainRequired, domainName, userName, passwordText);
               return;
            }

            this.appHelper.showMessage(R.string.no_internet);
         } else {
            this.appHelper.showMessage(messageRes);
         }

         return;
      }
      case R.id.iv_eye:
         Boolean visible = this.passwordVisibleSource.getValue();
         if (visible == null) {
            Checks.throwNpe();
         }

         // Flips the current visibility.
         this.passwordVisibleSource.setValue(!visible);
         return;
      case R.id.tv_domain:
         // These flags are set to true and not reset in this class; LiveData delivers its latest
         // value to each observer when it starts observing.
         this.domainPickerSource.setValue(true);
         return;
      case R.id.tv_forgot:
         this.forgotSource.setValue(true);
         return;
      case R.id.tv_register:
         this.registerSource.setValue(true);
         return;
      // Clicks from any other view are ignored.
      default:
      }
   }

   public LoginViewModel(AppHelper appHelper, PreferenceStore storage, PlantRepository plantRepository) {
      super(appHelper);
      Checks.checkNotNullParameter(appHelper, "appHelper");
      Checks.checkNotNullParameter(storage, "storage");
      Checks.checkNotNullParameter(plantRepository, "plantRepository");
      this.storage = storage;
      this.plantRepository = plantRepository;
      // The account type starts as domain account, so a domain must be picked unless the radio
      // group changes it.
      this.adUserSource = new MutableLiveData<>(Boolean.valueOf(true));
      this.adUser = this.adUserSource;
      this.passwordVisibleSource = new MutableLiveData<>(Boolean.valueOf(false));
      this.passwordVisible = this.passwordVisibleSource;
      this.domainPickerSource = new MutableLiveData<>(Boolean.valueOf(false));
      this.domainPicker = this.domainPickerSource;
      this.forgotSource = new MutableLiveData<>(Boolean.valueOf(false));
      this.forgot = this.forgotSource;
      this.registerSource = new MutableLiveData<>(Boolean.valueOf(false));
      this.register = this.registerSource;
      this.privacySource = new MutableLiveData<>(Boolean.valueOf(false));
      this.privacy = this.privacySource;
      this.selectedDomain = new MutableLiveData<>();
      this.username = new MutableLiveData<>("");
      this.password = new MutableLiveData<>("");
      this.domains = new ArrayList<>();
      // These aliases are assigned the existing objects, so each pair of names refers to one
      // LiveData.
      this.isAdUser = this.adUserSource;
      this.showPassword = this.passwordVisible;
      this.userEmail = this.username;
      this.domain = this.selectedDomain;
      this.loginState = new MutableLiveData<>();
      this.progressState = this.progress;
      this.preferences = storage;
   }
}
