/*
 * Handles a settings item chosen in the drawer by starting the screen that matches its enum
 * ordinal, then calls openDrawer. Ordinals 0 to 4 open, in turn: change password with back
 * enabled, notifications, policy for a result, settings, and a web page. Any other ordinal starts
 * nothing but still calls openDrawer. A null item is ignored.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.notification.NotificationActivity;
import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;
import com.obnenix.myplant.ui.module.policy.PolicyActivity;
import com.obnenix.myplant.ui.module.setting.SettingActivity;
import com.obnenix.myplant.ui.module.web.WebActivity;

import app.common.SettingsItem;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class MenuNavigationObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public MenuNavigationObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        SettingsItem settingsItem = (SettingsItem) t;
        if (settingsItem != null) {
            // Dispatch is by ordinal, so reordering the SettingsItem constants changes which
            // screen each item opens.
            int ordinal = settingsItem.ordinal();
            if (ordinal == 0) {
                Activity dashboardActivity = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity, "activity");
                Intent intent = new Intent(dashboardActivity, ChangePasswordActivity.class);
                Intrinsics.checkNotNullParameter(intent, "$receiver");
                // Passes true here; ChangePasswordObserver opens the same screen with false.
                intent.putExtra("back_enabled", true);
                dashboardActivity.startActivity(intent);
            } else if (ordinal == 1) {
                Activity dashboardActivity = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity, "activity");
                Intent intent = new Intent(dashboardActivity, NotificationActivity.class);
                Intrinsics.checkNotNullParameter(intent, "$receiver");
                dashboardActivity.startActivity(intent);
            } else if (ordinal == 2) {
                FragmentActivity dashboardActivity = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity, "activity");
                Intent intent = new Intent(dashboardActivity, PolicyActivity.class);
                Intrinsics.checkNotNullParameter(intent, "$receiver");
                // The policy screen's result comes back to the activity with request code 4.
                dashboardActivity.startActivityForResult(intent, 4);
            } else if (ordinal == 3) {
                Activity dashboardActivity = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity, "activity");
                Intent intent = new Intent(dashboardActivity, SettingActivity.class);
                Intrinsics.checkNotNullParameter(intent, "$receiver");
                dashboardActivity.startActivity(intent);
            } else if (ordinal == 4) {
                // The page title comes from the smp_website string; the address is a fixed
                // constant.
                WebActivity.launch(this.activity, this.activity.getString(R.string.smp_website), "https://www.partner-site.example");
            }
            // Runs for every non-null item, including ordinals that matched no branch.
            DashboardActivity dashboardActivity = this.activity;
            dashboardActivity.openDrawer();
        }
    }
}
