package setting;

import com.obnenix.myplant.ui.module.setting.SettingActivity;

/**
 * The activity component is cast to this in SettingBaseActivity.onCreate, before super.onCreate.
 */
public interface SettingInjector {
    void inject(SettingActivity activity);
}
