package app.dashboard;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

public abstract class DashboardActivityBase extends BaseActivity implements cd.b_2<Object> {
    public volatile ad.a_2 component;
    public final Object lock = new Object();

    /**
     * Creates the component once using double-checked locking. The volatile field lets other
     * threads see it fully built.
     */
    @Override
    public final Object d() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ad.a_2(this);
                }
            }
        }
        return this.component.d();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((DashboardInjector) d()).inject((DashboardActivity) this);
        // Injection above runs first, so injected members are set before the base onCreate.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provideFactory = zc.a_2.a(this);
        // A null result falls back to the default factory.
        return provideFactory != null ? provideFactory : super.getDefaultViewModelProviderFactory();
    }
}
