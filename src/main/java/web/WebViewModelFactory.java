/*
 * Builds a new WebViewModel on each create, with an AppHelper taken from the provider at that
 * moment; the saved-state handle is not used.
 */
package web;

import androidx.lifecycle.SavedStateHandle;

import com.obnenix.myplant.ui.module.web.WebViewModel;

import helper.AppHelper;

import javax.inject.Provider;

import viewmodel.ViewModelAssistedFactory;

/**
 * Builds the web screen's view model.
 */
public final class WebViewModelFactory implements ViewModelAssistedFactory<WebViewModel> {
    public final Provider<AppHelper> appHelper;

    public WebViewModelFactory(Provider<AppHelper> appHelper) {
        this.appHelper = appHelper;
    }

    @Override
    public WebViewModel create(SavedStateHandle handle) {
        return new WebViewModel(appHelper.get());
    }
}
