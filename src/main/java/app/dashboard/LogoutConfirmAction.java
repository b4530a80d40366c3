/*
 * Callback run when the user confirms logout. It dismisses the dialog, clears every stored
 * preference, and starts the login screen. It takes the DialogInterface as its single argument and
 * returns Unit.
 */
package app.dashboard;

import android.content.DialogInterface;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutConfirmAction extends Lambda implements Function1 {
    public final DashboardActivity activity;

    public LogoutConfirmAction(DashboardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        DialogInterface dialogInterface = (DialogInterface) p1;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        DashboardActivity dashboardActivity = this.activity;
        // Storage is cleared before login starts, so the login screen sees none of the stored
        // values.
        dashboardActivity.getViewModel().storage.clear();
        LoginActivity.launcher.start(this.activity);
        return Unit.INSTANCE;
    }
}
