/*
 * Connects the tap event on the plant row of the settings screen to the plant picker, which gets
 * the view model's plant list and current plant; it acts only when the value equals TRUE.
 */
package setting;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.setting.SettingViewModel;
import com.obnenix.myplant.ui.module.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the plant picker (request 2, with confirmation) on a tap on the plant row.
 */
public final class SettingPlantClickObserver<T> implements Observer<Object> {
    public final SettingActivity activity;

    public SettingPlantClickObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            // Both flags are true here, where the register form passes false for the first of
            // them.
            SettingViewModel viewModel = this.activity.getViewModel();
            PickerActivity.Companion.launchPlantPicker(this.activity, viewModel.plants, viewModel.selectedPlant, true, true);
        }
    }
}
