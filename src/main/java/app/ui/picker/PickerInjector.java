/*
 * Lets the generated component inject a PickerActivity; PickerActivityBase calls it in onCreate.
 */
package app.ui.picker;

import com.obnenix.myplant.ui.module.picker.PickerActivity;

public interface PickerInjector {
    void inject(PickerActivity activity);
}
