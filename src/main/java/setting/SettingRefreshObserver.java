package setting;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-reads the plant and language choices when the refresh event is TRUE.
 */
public final class SettingRefreshObserver<T> implements Observer<Object> {
    public final SettingActivity activity;

    public SettingRefreshObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.getViewModel().refreshSelections();
        }
    }
}
