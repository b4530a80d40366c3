/*
 * Shows a page in a WebView under a title, driven by a WebViewModel that the data-bound layout
 * shares. launch packs the title and URL as extras, and onCreate reads them into the model and
 * starts the load. The WebViewClient built in the constructor sets the model's loading flag as
 * pages start and finish. Toolbar back and reload events reach the activity through LiveData
 * observers.
 */
package com.obnenix.myplant.ui.module.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import base.UrlObserver;
import base.WebActivityBase;
import base.WebBackPressObserver;

import com.obnenix.myplant.R;

import app.databinding.WebViewBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.preferences.PreferenceStore;

public final class WebActivity extends WebActivityBase {

    public static final int NO_VALUE = 0;

    public WebViewBinding mBinding;
    public PreferenceStore mStorage;
    /**
     * Resolved on the first getViewModel call, then reused.
     */
    public final Lazy viewModel;
    public final WebViewClient webClient;

    /**
     * These extra keys are the ones onCreate reads; a missing extra becomes an empty string there.
     */
    public static final void launch(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Re-apply the stored language before leaving the screen
        setLocale(PreferenceStore.PreferenceUtils.getString(mStorage, "language_code", null, 2, null));
        // The dispatcher finishes the activity when no registered callback consumes the press.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        // The binding gets this activity as lifecycle owner so views bound to LiveData update with
        // it.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        mBinding = (WebViewBinding) binding;
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(getViewModel());

        WebViewModel model = getViewModel();
        Intent intent = getIntent();
        String title = intent.getStringExtra("web_title");
        // Null extras become empty strings, so mTitle and mUrl are never null; an empty mUrl is
        // still passed to loadUrl below.
        model.mTitle = title == null ? "" : title;
        String url = intent.getStringExtra("web_url");
        model.mUrl = url != null ? url : "";
        // postValue delivers the title on the main thread later rather than immediately.
        model.title.postValue(model.mTitle);

        getViewModel().backTapped.observe(this, new WebBackPressObserver<>(this));
        getViewModel().reloadTapped.observe(this, new UrlObserver<>(this));

        // Loading is shown before the first load starts; onPageFinished clears it.
        getViewModel().setLoading(true);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setBuiltInZoomControls(true);
        mBinding.webView.getSettings().setSupportZoom(true);
        mBinding.webView.setWebViewClient(webClient);
        mBinding.webView.loadUrl(getViewModel().mUrl);
    }

    public WebActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The model comes from this activity's ViewModelStore with its default factory. The lookup
        // runs only when getValue is first called, which here is in onCreate.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WebViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        webClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                getViewModel().setLoading(true);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                getViewModel().setLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getViewModel().setLoading(false);
            }
        };
    }

    /**
     * Every call returns the same model instance held by the lazy.
     */
    public final WebViewModel getViewModel() {
        return (WebViewModel) viewModel.getValue();
    }
}
