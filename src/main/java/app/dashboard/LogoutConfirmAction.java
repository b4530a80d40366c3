package app.dashboard;

import android.content.DialogInterface;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

/**
 * Runs on confirmation. It dismisses the dialog, clears storage, then opens the login screen.
 */
public final class LogoutConfirmAction extends pd.i_2 implements od.l_2 {
    public final DashboardActivity activity;

    public LogoutConfirmAction(DashboardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object f(Object p1) {
        DialogInterface dialogInterface = (DialogInterface) p1;
        r.g_2.g(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        DashboardActivity dashboardActivity = this.activity;
        int noRequest = DashboardActivity.NO_REQUEST;
        // This is the same storage that holds "language_code" and "plant_name", so clearing it
        // affects both.
        dashboardActivity.getViewModel().storage.clear();
        LoginActivity.Companion.launch(this.activity);
        return fd.g_2.a;
    }
}
