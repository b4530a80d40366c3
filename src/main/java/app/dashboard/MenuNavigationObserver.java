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

/**
 * Routes a settings choice to its screen by enum ordinal. Reordering the SettingsItem constants
 * changes which screen each entry opens.
 */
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
            int ordinal = settingsItem.ordinal();
            if (ordinal == 0) {
                Activity dashboardActivity = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity, "activity");
                Intent intent = new Intent(dashboardActivity, ChangePasswordActivity.class);
                Intrinsics.checkNotNullParameter(intent, "$receiver");
                // This entry passes true for "back_enabled". The forced flow in
                // ChangePasswordObserver passes false.
                intent.putExtra("back_enabled", true);
                dashboardActivity.startActivity(intent);
            } else if (ordinal == 1) {
                Activity dashboardActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity2, "activity");
                Intent intent2 = new Intent(dashboardActivity2, NotificationActivity.class);
                Intrinsics.checkNotNullParameter(intent2, "$receiver");
                dashboardActivity2.startActivity(intent2);
            } else if (ordinal == 2) {
                FragmentActivity dashboardActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity3, "activity");
                Intent intent3 = new Intent(dashboardActivity3, PolicyActivity.class);
                Intrinsics.checkNotNullParameter(intent3, "$receiver");
                // Started for a result with request code 4, so the outcome comes back to the
                // dashboard's onActivityResult.
                dashboardActivity3.startActivityForResult(intent3, 4);
            } else if (ordinal == 3) {
                Activity dashboardActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(dashboardActivity4, "activity");
                Intent intent4 = new Intent(dashboardActivity4, SettingActivity.class);
                Intrinsics.checkNotNullParameter(intent4, "$receiver");
                dashboardActivity4.startActivity(intent4);
            } else if (ordinal == 4) {
                // The page title is localized through getString. The address is fixed in code.
                WebActivity.launch(this.activity, this.activity.getString(R.string.smp_website), "https://www.partner-site.example");
            }
            // Every non-null choice reaches openDrawer, including ordinals above 4 that open no
            // screen.
            DashboardActivity dashboardActivity5 = this.activity;
            dashboardActivity5.openDrawer();
        }
    }
}
