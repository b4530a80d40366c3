/*
 * Bound to one PickerActivity for its whole life. The observed value is cast to Boolean, so a
 * non-Boolean value throws ClassCastException, and any value not equal to TRUE does nothing.
 */
package app.ui.picker;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.picker.PickerActivity;

import runtime.Checks;

/**
 * Dismisses the picker's error dialog when the observed value is TRUE.
 */
public final class ErrorDialogObserver<T> implements Observer {
    public final PickerActivity activity;

    public ErrorDialogObserver(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        if (Checks.areEqual((Boolean) result, Boolean.TRUE)) {
            activity.dismissErrorDialog();
        }
    }
}
