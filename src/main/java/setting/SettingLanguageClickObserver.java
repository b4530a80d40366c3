/*
 * Responds to the tap event on the language row of the settings screen by opening the picker with
 * the view model's languages and its current choice, and acts only on TRUE.
 */
package setting;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.setting.SettingViewModel;
import com.obnenix.myplant.ui.module.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the language picker (request 3, with confirmation) on a tap on the language row.
 */
public final class SettingLanguageClickObserver<T> implements Observer<Object> {
    public final SettingActivity activity;

    public SettingLanguageClickObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            // selectedLanguage is read at tap time, so the picker gets whatever choice the view
            // model holds at that moment.
            SettingViewModel viewModel = this.activity.getViewModel();
            PickerActivity.Companion.launchLanguagePicker(this.activity, viewModel.languages, viewModel.selectedLanguage, true);
        }
    }
}
