package base;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The web screen's toolbar right icon (TRUE): loads the screen's URL again.
 */
public final class UrlObserver<T> implements Observer<Object> {
    public final WebActivity activity;

    public UrlObserver(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.mBinding.webView.loadUrl(this.activity.getViewModel().mUrl);
        }
    }
}
