/*
 * Injection target that InjectingViewerActivity casts its generated component to.
 */
package app.viewer;

import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

public interface ViewerInjector {
    void inject(DocumentViewerActivity activity);
}
