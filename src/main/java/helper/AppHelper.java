/*
 * Wraps one Context to give resource strings, toasts and a connectivity check. The instance string
 * methods route through the static getString, and the three network queries share one check.
 */
package helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * App-wide helper given to view models and repositories: texts in the chosen language, toasts and
 * the network state.
 */
public final class AppHelper {

    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    public String getString(int resId, Object... args) {
        return getString(context, resId, args);
    }

    /**
     * An empty args array takes the plain lookup, and any arguments go through format
     * substitution; for example, with no args the raw resource text comes back.
     */
    public static String getString(Context context, int resId, Object... args) {
        return args.length != 0 ? context.getString(resId, args) : context.getString(resId);
    }

    public String errorMessage(int resId) {
        return getString(resId);
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    /**
     * Short toasts here; showError uses the long duration.
     */
    public void showToast(int resId) {
        Toast.makeText(context, getString(resId), Toast.LENGTH_SHORT).show();
    }

    public void showError(int resId) {
        showError(getString(resId));
    }

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reports false when the connectivity service is missing or there is no active network.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public boolean isConnected() {
        return isNetworkConnected();
    }
}
