/*
 * Calls finish() on the bound PickerActivity once the observed value equals Boolean TRUE. Other
 * values leave it open, and a non-Boolean value fails the cast.
 */
package app.ui.picker;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.picker.PickerActivity;

import runtime.Checks;

public final class FinishActivityObserver<T> implements Observer {
    public final PickerActivity activity;

    public FinishActivityObserver(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        if (Checks.areEqual((Boolean) result, Boolean.TRUE)) {
            activity.finish();
        }
    }
}
