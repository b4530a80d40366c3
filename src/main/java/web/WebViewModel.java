package web;

import androidx.lifecycle.SavedStateHandle;

import helper.AppHelper;

import javax.inject.Provider;

import viewmodel.ViewModelAssistedFactory;

/**
 * Builds the web screen's view model.
 */
public final class WebViewModel implements ViewModelAssistedFactory<com.obnenix.myplant.ui.module.web.WebViewModel> {
    public final Provider<AppHelper> appHelper;

    public WebViewModel(Provider<AppHelper> appHelper) {
        this.appHelper = appHelper;
    }

    @Override
    public com.obnenix.myplant.ui.module.web.WebViewModel create(SavedStateHandle handle) {
        return new com.obnenix.myplant.ui.module.web.WebViewModel(appHelper.get());
    }
}
