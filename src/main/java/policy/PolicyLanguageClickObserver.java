/*
 * Handles the policy view model's language-label tap event by opening PickerActivity's language
 * picker with the view model's languages and its current selection.
 */
package policy;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.policy.PolicyViewModel;
import com.obnenix.myplant.ui.module.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the language picker (request 3, with confirmation) on a tap on the language label, then
 * resets the event.
 */
public final class PolicyLanguageClickObserver<T> implements Observer<Object> {
    public final PolicyActivity activity;

    public PolicyLanguageClickObserver(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            PolicyViewModel viewModel = this.activity.getViewModel();
            // Reset before launching so the event is not handled twice. LiveData delivers the last
            // value again to an observer that is attached anew, and a value left at TRUE would
            // reopen the picker.
            viewModel.languageClickState.setValue(false);
            // The final true asks the picker for confirmation. Other values are ignored.
            PickerActivity.Companion.launchLanguagePicker(this.activity, viewModel.languages, viewModel.selectedLanguage, true);
        }
    }
}
