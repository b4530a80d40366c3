/*
 * Mirrors a Boolean loading flag of the settings screen onto the view model's progress dialog.
 */
package setting;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the progress dialog while the settings load (TRUE), dismisses it otherwise.
 */
public final class SettingProgressObserver<T> implements Observer<Object> {
    public final SettingActivity activity;

    public SettingProgressObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // Only TRUE shows the dialog; FALSE and null both dismiss it, so a cleared flag does not
        // leave the dialog open.
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.getViewModel().progressDialog.show(this.activity);
        } else {
            this.activity.getViewModel().progressDialog.dismiss();
        }
    }
}
