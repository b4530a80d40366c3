package ui;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the screen's loader while its view model's loading is TRUE; the notice detail, calendar and
 * food screens observe it.
 */
public final class LoadingObserver implements Observer<Object> {
    public final BaseActivity activity;

    public LoadingObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // TRUE shows the loader and any other value hides it.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.showProgress();
        } else {
            this.activity.hideProgress();
        }
    }
}
