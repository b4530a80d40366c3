package com.obnenix.myplant.ui.module.web;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import helper.AppHelper;

import base.BaseViewModel;

public final class WebViewModel extends BaseViewModel {
    public String mTitle;
    public String mUrl;
    // The loading view (activity_web's content layout shows while loading), and WebActivity's
    // toolbar events: the back tap (backPress) and the right icon's tap.
    public final MutableLiveData<Boolean> loadingAppState = showContent;
    public final LiveData<Boolean> backTapped = backPress;
    public final LiveData<Boolean> reloadTapped = rightIconClicked;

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
