package com.obnenix.myplant.ui.module.web;

import helper.AppHelper;

import viewmodel.BaseViewModel;

public final class WebViewModel extends BaseViewModel {
    public String mTitle;
    public String mUrl;

    /**
     * postValue lets WebView callbacks call this from any thread. The latest value wins.
     */
    public final void setLoading(boolean loading) {
        loadingAppState.postValue(loading);
    }

    public WebViewModel(AppHelper appHelper) {
        super(appHelper);
    }
}
