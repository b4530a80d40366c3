/*
 * Injection entry point. The dashboard base casts its generated component to this type to fill a
 * DashboardActivity's fields.
 */
package app.dashboard;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

public interface DashboardInjector {
	void inject(DashboardActivity activity);
}
