/*
 * Closes the viewer screen by calling the activity's onBackPressed each time it receives TRUE.
 */
package app.viewer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

public final class ViewerBackObserver<T> implements Observer {
        public final DocumentViewerActivity activity;

        public ViewerBackObserver(DocumentViewerActivity documentViewerActivity) {
            this.activity = documentViewerActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            Boolean it = (Boolean) obj;
            // equals on the constant makes null and false do nothing.
            if (Boolean.TRUE.equals(it)) {
                this.activity.onBackPressed();
            }
        }
    }
