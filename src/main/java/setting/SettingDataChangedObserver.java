package setting;

import androidx.lifecycle.Observer;

import app.preferences.PreferenceStore;

import com.obnenix.myplant.ui.module.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the stored language to this screen once a picked plant or language changed it.
 */
public final class SettingDataChangedObserver<T> implements Observer<Object> {
    public final SettingActivity activity;

    public SettingDataChangedObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.setLocale(PreferenceStore.PreferenceUtils.getString(this.activity.getViewModel().storage, "language_code", null, 2, null));
        }
    }
}
