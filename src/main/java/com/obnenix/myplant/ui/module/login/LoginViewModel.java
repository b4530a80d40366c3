package com.obnenix.myplant.ui.module.login;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.DomainDTO;

import java.util.ArrayList;

import base.BaseViewModel;

import helper.AppHelper;

import ktx.CoroutineBuilders;
import ktx.StringUtils;

import lifecycle.ScopeUtils;

import login.tasks.LoginUserCoroutine;

import plant.repository.PlantRepository;

import runtime.Checks;

import storage.PreferenceStore;

/**
 * Holds the login form state and turns clicks into validation, a login coroutine, or navigation
 * events.
 */
public final class LoginViewModel extends BaseViewModel {
   public final PreferenceStore storage;
   public final PlantRepository plantRepository;
   public final MutableLiveData<Boolean> showProgress;
   /**
    * showProgressSource is the same instance as showProgress, which starts true. onClick reads its
    * value as the domain-required flag.
    */
   public final LiveData<Boolean> showProgressSource;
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

   public final void clearInputs() {
      // Clearing also hides the password again. Username and password reset to "" rather than
      // null, which the login branch relies on.
      this.selectedDomain.i((DomainDTO) null);
      this.username.i("");
      this.password.i("");
      this.passwordVisibleSource.i(false);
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
         // A missing domain, or one whose text trims to nothing, gives an empty name. That is
         // rejected only when a domain is required.
         if (domain == null || (domainText = domain.toString()) == null || (domainName = StringUtils.trim(domainText).toString()) == null) {
            domainName = "";
         }

         String usernameValue = this.username.getValue();
         // Both fields start as "" and clearInputs resets them to "", so null here means something
         // else wrote null. It throws an NPE.
         if (usernameValue == null) {
            Checks.throwNpe();
         }

         String userName = StringUtils.trim(usernameValue).toString();
         String passwordValue = this.password.getValue();
         if (passwordValue == null) {
            Checks.throwNpe();
         }

         String passwordText = StringUtils.trim(passwordValue).toString();
         Boolean domainFlag = this.showProgressSource.getValue();
         if (domainFlag == null) {
            Checks.throwNpe();
         }

         boolean domainRequired = domainFlag;
         // Checks run in order: domain, username, then password, and only the first failure is
         // shown. With both username and password empty, enter_user_name appears.
         if (domainRequired && domainName.length() == 0) {
            messageRes = R.string.select_domain_name;
         } else if (userName.length() == 0) {
            messageRes = R.string.enter_user_name;
         } else if (passwordText.length() == 0) {
            messageRes = R.string.enter_password;
         }

         boolean connected = this.appHelper.isNetworkConnected();
         // The offline message appears only once all inputs are valid. A validation message wins
         // over a missing network.
         if (messageRes == null) {
            if (connected) {
               // Login receives the trimmed values, so leading and trailing spaces are never sent.
               CoroutineBuilders.launch(ScopeUtils.viewModelScope(this), null, 0, new LoginUserCoroutine(null, this, domainRequired, domainName, userName, passwordText), 3, null);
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

         // XOR with true flips the current visibility.
         this.passwordVisibleSource.i(visible ^ true);
         return;
      case R.id.tv_domain:
         // These events are only ever set to true here, and nothing in this class sets them back.
         this.domainPickerSource.i(true);
         return;
      case R.id.tv_forgot:
         this.forgotSource.i(true);
         return;
      case R.id.tv_register:
         this.registerSource.i(true);
         return;
      // Any other view id is ignored, and privacySource is never set by a click here.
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
      this.showProgress = new MutableLiveData<>(Boolean.valueOf(true));
      this.showProgressSource = this.showProgress;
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
   }
}
