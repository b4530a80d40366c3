/*
 * Settings menu entries, each declared with a string resource id. The last two entries both pass
 * R.string.empty.
 */
package app.common;

import com.obnenix.myplant.R;

public enum SettingsItem {
    ChangePassword(R.string.icon_lock),
    Notifications(R.string.icon_bell),
    PrivacyPolicy(R.string.icon_policy),
    Settings(R.string.icon_setting),
    SMPWebsite(R.string.empty),
    Dynamic(R.string.empty),
    ;

    private SettingsItem(int icon) {

    }
}
