/*
 * Opens a web screen for an emitted drawer item, using its title and website URL, then calls
 * openDrawer on the activity. A null item is ignored.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.DrawerItemDTO;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.web.WebActivity;

@SuppressWarnings("unchecked")
public final class WebLinkObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public WebLinkObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        DrawerItemDTO drawerItemDTO = (DrawerItemDTO) t;
        if (drawerItemDTO != null) {
            WebActivity.launch(this.activity, drawerItemDTO.getTitle(), drawerItemDTO.getWebsiteUrl());
            DashboardActivity dashboardActivity = this.activity;
            // openDrawer runs after the launch, in the same order as the settings-item path in
            // MenuNavigationObserver.
            dashboardActivity.openDrawer();
        }
    }
}
