/*
 * Shows the privacy policy in a WebView and lets the user either accept it or pick the language
 * the page is shown in. Screen state lives in PolicyViewModel, which ViewModelLazy obtains from
 * the activity's own store using the default factory. onCreate binds the layout, connects the view
 * model's events to observers, configures the WebView and loads the page. The WebViewClient
 * reports page start and finish back to the view model's loading flag. A language chosen in the
 * picker returns through onActivityResult, which stores it in the view model and reloads the page.
 */
package com.obnenix.myplant.ui.module.policy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;

import kotlin.Lazy;

import java.util.Objects;

import policy.BasePolicyActivity;
import policy.PolicyAcceptedObserver;
import policy.PolicyDialogObserver;
import policy.PolicyEnabledObserver;
import policy.PolicyFinishObserver;
import policy.PolicyLanguageClickObserver;
import policy.PolicyNavigationObserver;

import app.databinding.PolicyBinding;

import runtime.Reflection;

import runtime.Checks;

import app.preferences.PreferenceStore;

import app.common.DeviceInfo;
import app.common.FilterKind;

public final class PolicyActivity extends BasePolicyActivity {
    public static final int DEFAULT_FLAG = 0;
    public PolicyBinding binding;
    /**
     * Resolved on the first getViewModel call, so the view model is created or fetched from the
     * store only when the activity first needs it. The two provider objects supply the store and
     * the factory at that moment.
     */
    public final Lazy viewModel;

    public final PolicyViewModel getViewModel() {
        return (PolicyViewModel) this.viewModel.getValue();
    }

    /**
     * Keeps navigation inside this WebView and mirrors loading into the view model's progress: a
     * page start or a followed link sets loading to true, and a page finish sets it to false.
     */
    public final WebViewClient webViewClient;

    public PolicyActivity() {
        PolicyViewModelFactoryProvider factoryProvider = new PolicyViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PolicyViewModel.class), new PolicyViewModelStoreProvider(this), factoryProvider);

        this.webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                getViewModel().setLoading(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                getViewModel().setLoading(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Checks.checkParameterIsNotNull(view, "view");
                Checks.checkParameterIsNotNull(url, "url");
                // Returning true tells the WebView that the app handled the URL. Loading it here
                // keeps links inside this view, and raising loading first shows progress until
                // onPageFinished.
                getViewModel().setLoading(true);
                view.loadUrl(url);
                return true;
            }
        };
    }

    /**
     * Applies the stored "language_code" through setLocale, then finishes this screen.
     */
    public final void applyStoredLanguage() {
        String langCode = PreferenceStore.PreferenceUtils.getString(
                getViewModel().storage,
                "language_code", null, 2, null);
        setLocale(langCode);
        finish();
    }

    /**
     * Builds the address from the stored "policy_url" plus the selected language code. For
     * example, a base of "…/policy" with code "de" gives "…/policy?lang=de". With no selected
     * language the page takes the language the app shows. binding must already be set.
     */
    public final void loadPolicyPage() {
        // A language picked during this screen's life wins; otherwise the stored "language_code"
        // is used, or the device default's code when none is stored.
        LanguageDTO language = getViewModel().selectedLanguage;
        String languageCode = language != null ? language.getCode()
                : getViewModel().storage.getString("language_code", DeviceInfo.defaultLanguage.getCode());
        String policyUrl = PreferenceStore.PreferenceUtils.getString(
                getViewModel().storage,
                "policy_url", null, 2, null) + "?lang=" + languageCode;
        PolicyBinding current = this.binding;
        if (current == null) {
            Checks.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            current.webView.loadUrl(policyUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();

        // setContentView inflates activity_policy and returns its generated binding, which is then
        // cast to PolicyBinding.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
        Checks.checkExpressionValueIsNotNull(dataBinding, "DataBindingUtil.setConte…R.layout.activity_policy)");
        this.binding = (PolicyBinding) dataBinding;
        PolicyBinding current = this.binding;
        if (current == null) {
            Checks.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            // With a lifecycle owner, the layout's LiveData expressions refresh on their own while
            // this activity is active.
            current.setLifecycleOwner(this);
        }
        current = this.binding;
        if (current == null) {
            Checks.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            current.setViewModel(getViewModel());
        }
        // ... LIVEDATA OBSERVERS
        getViewModel().navigationEvent.observe(this, new PolicyNavigationObserver<>(this));
        // Each observer receives this activity so that the view model's events act on this screen;
        // LiveData delivers them only while the activity is at least started.
        getViewModel().dialogEvent.observe(this, new PolicyDialogObserver<>(this));
        getViewModel().finishEvent.observe(this, new PolicyFinishObserver<>(this));
        getViewModel().languageClick.observe(this, new PolicyLanguageClickObserver<>(this));
        getViewModel().enabledData.observe(this, new PolicyEnabledObserver<>(this));
        getViewModel().policyAcceptedData.observe(this, new PolicyAcceptedObserver<>(this));
        // Shows progress at once, before the first onPageStarted arrives.
        getViewModel().setLoading(true);
        current = this.binding;
        if (current == null) {
            Checks.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            WebSettings settings = current.webView.getSettings();
            Checks.checkExpressionValueIsNotNull(settings, "mBinding.webView.settings");
            // JavaScript is enabled for the policy page; overview mode together with a wide
            // viewport fits the page's width to the screen.
            settings.setJavaScriptEnabled(true);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                settings = current.webView.getSettings();
                Checks.checkExpressionValueIsNotNull(settings, "mBinding.webView.settings");
                settings.setLoadWithOverviewMode(true);
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    settings = current.webView.getSettings();
                    Checks.checkExpressionValueIsNotNull(settings, "mBinding.webView.settings");
                    settings.setUseWideViewPort(true);
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    } else {
                        // The client must be set before loadPolicyPage, so that the very first
                        // load already reports its start and finish to the view model.
                        current.webView.setWebViewClient(this.webViewClient);
                        this.loadPolicyPage();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Intentionally disabled
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for FilterKind.Language's request code is handled; a cancel or
        // any other request leaves the page as it is.
        if (requestCode == FilterKind.Language.code && resultCode == Activity.RESULT_OK) {
            LanguageDTO language = data != null ? data.getParcelableExtra("selected_value") : null;
            if (language != null) {
                PolicyViewModel vm = getViewModel();
                Objects.requireNonNull(vm);
                Checks.checkParameterIsNotNull(language, "dto");
                // selectedLanguage must be set before loadPolicyPage, which reads it to build the
                // lang parameter. The title label then shows the picked language's name.
                vm.selectedLanguage = language;

                vm.titleText.setValue(vm.appHelper.getString(R.string.language, language.getName()));
                loadPolicyPage();
            }
        }
    }
}
