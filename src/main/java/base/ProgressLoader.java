package base;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The blocking progress dialog a view model shows over its screen while a request runs.
 */
public final class ProgressLoader {

    private Dialog dialog;

    public void show(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void dismiss() {
        hide();
    }
}
