/*
 * When the observed flag turns true, calls openDrawer and shows a logout confirmation dialog. The
 * title, message and button labels are localized, and the dialog cannot be cancelled. The positive
 * button wraps a LogoutConfirmAction, which does the actual logout. The negative button uses a
 * CancelClickListener built with null.
 */
package app.dashboard;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import app.dialog.CancelClickListener;
import app.dialog.DialogClickAdapter;
import app.locale.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class LogoutDialogObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public LogoutDialogObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            DashboardActivity dashboardActivity = this.activity;
            // openDrawer is called before the dialog is built, as in the other drawer-driven
            // observers.
            dashboardActivity.openDrawer();
            LogoutConfirmAction logoutConfirmAction = new LogoutConfirmAction(dashboardActivity);
            Intrinsics.checkNotNullParameter(dashboardActivity, "$this$logoutDialog");
            Intrinsics.checkNotNullParameter(logoutConfirmAction, "listener");
            // All four strings come from LocalizedStrings, with this activity as the context.
            String title = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.confirmation);
            String message = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.confirmation_msg_logout);
            String positiveLabel = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.yes);
            String negativeLabel = LocalizedStrings.instance.getLocalizedString(dashboardActivity, R.string.cancel);
            Intrinsics.checkNotNullParameter(dashboardActivity, "activity");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(positiveLabel, "positiveLabel");
            Intrinsics.checkNotNullParameter(negativeLabel, "negativeLabel");
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
            builder.setTitle(title);
            // Not cancelable: the back key and outside taps do not close it, so the user must pick
            // one of the two buttons.
            builder.setCancelable(false);
            builder.setMessage(message);
            // LogoutConfirmAction expects the clicked DialogInterface as its argument and
            // dismisses it itself.
            DialogClickAdapter positiveListener = new DialogClickAdapter(logoutConfirmAction);
            builder.setPositiveButton(positiveLabel, positiveListener);
            CancelClickListener negativeListener = new CancelClickListener(null);
            builder.setNegativeButton(negativeLabel, negativeListener);
            builder.create().show();
        }
    }
}
