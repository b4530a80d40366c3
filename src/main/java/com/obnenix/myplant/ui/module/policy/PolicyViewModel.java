/*
 * Holds the policy screen's state: whether the policy was accepted, the texts derived from that,
 * and the language list with its selection. The constructor reads everything from PreferenceStore
 * and AppDao at once, so the button label and acceptance message are set before the screen shows.
 * onClick, bound from the layout, turns taps into events the activity observes or starts the
 * accept task. setLoading lets the activity's WebViewClient drive the inherited progress flag.
 */
package com.obnenix.myplant.ui.module.policy;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;

import kotlin.collections.EmptyList;

import java.util.List;

import app.db.AppDao;

import plant.repository.PlantRepository;

import runtime.Checks;

import helper.AppHelper;

import app.preferences.PreferenceStore;

import base.BaseViewModel;
import base.LiveEvent;

import policy.AcceptPolicyTask;

public final class PolicyViewModel extends BaseViewModel {

    public final PreferenceStore storage;
    public final AppDao databaseDao;
    public final PlantRepository plantRepository;

    public final MutableLiveData<String> titleText;
    public final LiveData<String> titleTextData;

    /**
     * Read once from the stored "policy_accepted" flag. It decides both the button label and
     * whether the button only closes the screen.
     */
    public final LiveData<Boolean> policyAccepted;

    public final LiveEvent<Boolean> policyAcceptedState;
    public final LiveData<Boolean> policyAcceptedData;

    public final LiveData<String> acceptanceMessage;
    public final LiveData<String> actionButtonText;

    public final MutableLiveData<Boolean> languageClickState;
    public final LiveData<Boolean> languageClick;

    public final MutableLiveData<Boolean> enabledState;
    public final LiveData<Boolean> enabledData;

    public final MutableLiveData<Boolean> submitEnabled;
    public List<LanguageDTO> languages;
    public LanguageDTO selectedLanguage;

    /**
     * Drives the inherited showProgress. languageClickState is left at false by this class.
     */
    public final void setLoading(boolean isLoading) {
        showProgress.setValue(isLoading);
    }

    /**
     * The language label asks for the language picker (languageClickState). The button accepts the
     * policy, or only closes the screen when it was accepted before.
     */
    public final void onClick(View v) {
        Checks.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.tv_language) {
            this.languageClickState.setValue(true);
        } else if (id == R.id.btn_accept) {
            if (Checks.areEqual(this.policyAccepted.getValue(), true)) {
                // Already accepted, so there is nothing to send and the button just raises
                // finishEvent.
                finishEvent.setValue(true);
            } else if (this.appHelper.isNetworkConnected()) {
                // Acceptance needs the network; without it only a message is shown and nothing
                // else changes.
                AcceptPolicyTask.launchAcceptPolicy(this);
            } else {
                this.appHelper.showMessage(R.string.no_internet);
            }
        }
    }

    public PolicyViewModel(
            AppHelper appHelper,
            PreferenceStore storage,
            AppDao databaseDao,
            PlantRepository plantRepository) {

        super(appHelper);

        this.storage = storage;
        this.databaseDao = databaseDao;
        this.plantRepository = plantRepository;

        this.titleText = new MutableLiveData<>("");
        this.titleTextData = titleText;

        this.policyAccepted = new MutableLiveData<>(false);
        this.policyAcceptedState = new LiveEvent<>(false);
        this.policyAcceptedData = this.policyAcceptedState;

        this.acceptanceMessage = new MutableLiveData<>();
        this.actionButtonText = new MutableLiveData<>();

        this.languageClickState = new MutableLiveData<>(false);
        this.languageClick = this.languageClickState;

        this.enabledState = new MutableLiveData<>(false);
        this.enabledData = this.enabledState;

        this.submitEnabled = new MutableLiveData<>(false);

        this.languages = EmptyList.INSTANCE;

        // The back button is hidden, in line with the activity's onBackPressed doing nothing.
        this.showBack.setValue(false);

        // title is the inherited screen title; titleText is the separate language label set at the
        // end of this constructor.
        this.title.setValue(appHelper.getString(R.string.privacy_policy));

        // Check acceptance
        boolean accepted = PreferenceStore.PreferenceUtils.getBoolean(storage, "policy_accepted",
                false, 2, null);

        ((MutableLiveData<Boolean>) this.policyAccepted).setValue(accepted);

        // Acceptance message
        String date = PreferenceStore.PreferenceUtils.getString(storage, "policy_accepted_date",
                null, 2, null);
        ((MutableLiveData<String>) this.acceptanceMessage).setValue(
                date.length() > 0
                        ? appHelper.getString(R.string.policy_accepted_with_time, date)
                        : appHelper.getString(R.string.policy_accepted));

        // Button text
        ((MutableLiveData<String>) this.actionButtonText).setValue(
                Checks.areEqual(this.policyAccepted.getValue(), true)
                        ? appHelper.getString(R.string.ok)
                        : appHelper.getString(R.string.i_accept));

        // Languages
        this.languages = databaseDao.getLanguages();

        // Selects the language whose id equals the stored "language_id". If none matches,
        // selectedLanguage stays null, and loadPolicyPage takes the app's language.
        int langId = PreferenceStore.PreferenceUtils.getInt(storage, "language_id",
                0, 2, null);

        // Select the stored language, if it is still available
        for (LanguageDTO lang : languages) {
            // break keeps the first match if several languages share the stored id.
            if (lang.getId() == langId) {
                this.selectedLanguage = lang;
                break;
            }
        }

        String langName = PreferenceStore.PreferenceUtils.getString(storage,
                "language_name", null, 2, null);

        // The label uses the stored "language_name" rather than selectedLanguage's name, so the
        // two can differ until onActivityResult replaces the label with the picked language.
        this.titleText.setValue(
                appHelper.getString(R.string.language, langName));
    }
}
