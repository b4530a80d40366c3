/*
 * When the language-changed flag turns true, resets the flag to false. It then applies the locale
 * code stored under language_code and rewrites the logout label's text.
 */
package app.dashboard;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import app.preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class LanguageObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public LanguageObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            DashboardActivity dashboardActivity = this.activity;
            // Clearing the flag first means that any later delivery of the LiveData's latest value
            // carries false, and so does nothing.
            dashboardActivity.getViewModel().languageChanged.setValue(Boolean.FALSE);
            dashboardActivity.setLocale(PreferenceStore.PreferenceUtils.getString(dashboardActivity.getViewModel().storage, "language_code", null, 2, null));
            // The logout label is set after setLocale, so its text is read in the new locale.
            TextView textView = DashboardActivity.getBinding(this.activity).tvLogout;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvLogout");
            textView.setText(this.activity.getString(R.string.logout));
        }
    }
}
