/*
 * Launches the web screen through WebActivity.launch with a title and a URL, then checks the
 * loaded URL, the title, and the loading view. Robolectric's WebView does not fetch pages, so the
 * test calls the client's onPageFinished and shouldOverrideUrlLoading itself and idles the main
 * looper afterwards. The loading view is hidden only after onPageFinished, and followed links
 * reload the same WebView.
 */
package com.obnenix.myplant.ui.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obnenix.myplant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    // A menu opens the page with its title; the loading view shows until the page finished, and a
    // link opens in the same WebView.
    @Test
    public void pageWithTitleProgressAndLinksInApp() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.launch(caller, "Intranet", "http://127.0.0.1/pages/intranet");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Runs posted work and flushes bindings so the title and the loading state are on screen
        // before they are read.
        ShadowLooper.idleMainLooper();
        activity.mBinding.executePendingBindings();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/pages/intranet", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Intranet", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View loading = activity.findViewById(R.id.cl_content);
        // Stays visible until the client reports that the page has finished.
        assertEquals(View.VISIBLE, loading.getVisibility());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calls the client directly, standing in for the WebView finishing the page; the binding
        // is flushed afterwards so the hidden state shows.
        client.onPageFinished(webView, "http://127.0.0.1/pages/intranet");
        ShadowLooper.idleMainLooper();
        activity.mBinding.executePendingBindings();
        assertEquals(View.GONE, loading.getVisibility());

        // Returning true means the app handles the link itself, here by loading it into the same
        // WebView, as the next URL shows.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/pages/hr"));
        assertEquals("http://127.0.0.1/pages/hr", shadowOf(webView).getLastLoadedUrl());
    }
}
