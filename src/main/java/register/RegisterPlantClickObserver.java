/*
 * Turns a tap event on the register form's plant field into a launch of the plant picker, which
 * gets the view model's plant list and its current choice.
 */
package register;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.register.RegisterViewModel;
import com.obnenix.myplant.ui.module.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the plant picker (request 2) on a tap on the plant field, then resets the event.
 */
public final class RegisterPlantClickObserver<T> implements Observer<Object> {
    public final RegisterActivity activity;

    public RegisterPlantClickObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            RegisterViewModel viewModel = this.activity.getViewModel();
            // The event goes back to false before the launch, so a TRUE that LiveData delivers
            // again, as it does to a new observer, does not open the picker a second time.
            viewModel.plantClickState.setValue(false);
            // The register form passes false as the fourth argument, where the settings screen
            // passes true.
            PickerActivity.Companion.launchPlantPicker(this.activity, viewModel.plants, viewModel.selectedPlant.getValue(), false, true);
        }
    }
}
