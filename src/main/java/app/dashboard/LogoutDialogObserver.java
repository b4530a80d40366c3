package app.dashboard;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import app.dialog.CancelClickListener;
import app.dialog.DialogClickAdapter;
import app.locale.LocalizedStrings;

/**
 * Asks for logout confirmation. All four texts come from LocalizedStrings rather than plain
 * getString.
 */
@SuppressWarnings("unchecked")
public final class LogoutDialogObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public LogoutDialogObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (r.g_2.a((Boolean) t, Boolean.TRUE)) {
            DashboardActivity dashboardActivity = this.activity;
            int noRequest = DashboardActivity.NO_REQUEST;
            // openDrawer runs before the dialog is built and shown.
            dashboardActivity.openDrawer();
            LogoutConfirmAction logoutConfirmAction = new LogoutConfirmAction(dashboardActivity);
            r.g_2.g(dashboardActivity, "$this$logoutDialog");
            r.g_2.g(logoutConfirmAction, "listener");
            String localizedString = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.confirmation);
            String localizedString2 = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.confirmation_msg_logout);
            String localizedString3 = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.yes);
            String localizedString4 = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.cancel);
            r.g_2.g(dashboardActivity, "activity");
            r.g_2.g(localizedString, "title");
            r.g_2.g(localizedString2, "message");
            r.g_2.g(localizedString3, "positiveLabel");
            r.g_2.g(localizedString4, "negativeLabel");
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
            AlertController.AlertParams alertParams = builder.a;
            alertParams.d = localizedString;
            alertParams.k = false;
            alertParams.f = localizedString2;
            DialogClickAdapter listener = new DialogClickAdapter(logoutConfirmAction);
            // The yes label is paired with LogoutConfirmAction through DialogClickAdapter. The
            // cancel label gets a CancelClickListener built with null.
            alertParams.g = localizedString3;
            alertParams.h = listener;
            CancelClickListener listener2 = new CancelClickListener(null);
            alertParams.i = localizedString4;
            alertParams.j = listener2;
            builder.a().show();
        }
    }
}
