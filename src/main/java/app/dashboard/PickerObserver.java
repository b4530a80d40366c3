/*
 * When the flag turns true, opens the plant picker with the view model's plant list and selected
 * plant. The last argument is true only when a non-empty plant_name is stored.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import app.preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class PickerObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public PickerObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            // The fourth argument is the literal true. The fifth reports whether a plant name is
            // already saved.
            PickerActivity.Companion.launchPlantPicker(this.activity, this.activity.getViewModel().getPlants(), this.activity.getViewModel().getSelectedPlant(), true, PreferenceStore.PreferenceUtils.getString(this.activity.getViewModel().storage, "plant_name", null, 2, null).length() > 0);
        }
    }
}
