/*
 * Shows the view model's loader for TRUE and hides it for false or null.
 */
package app.viewer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

public final class ViewerStateObserver<T> implements Observer {
        public final DocumentViewerActivity activity;

        public ViewerStateObserver(DocumentViewerActivity documentViewerActivity) {
            this.activity = documentViewerActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            Boolean it = (Boolean) obj;
            if (Boolean.TRUE.equals(it)) {
                this.activity.getViewModel().loader.show(this.activity);
                // The early return keeps hide from running right after show.
                return;
            }
            this.activity.getViewModel().loader.hide();
        }
    }
