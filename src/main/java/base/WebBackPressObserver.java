package base;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The web screen's toolbar back tap (TRUE): leaves the page like the back key.
 */
public final class WebBackPressObserver<T> implements Observer<Object> {
    public final WebActivity activity;

    public WebBackPressObserver(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.onBackPressed();
        }
    }
}
