package app.viewer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

/**
 * Downloads and shows the current attachment again for every TRUE value delivered; false and null
 * do nothing.
 */
public final class ViewerRefreshObserver<T> implements Observer {
        public final DocumentViewerActivity activity;

        public ViewerRefreshObserver(DocumentViewerActivity documentViewerActivity) {
            this.activity = documentViewerActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            // Non-Boolean values throw ClassCastException.
            Boolean it = (Boolean) obj;
            if (Boolean.TRUE.equals(it)) {
                this.activity.getViewModel().downloadCurrent();
            }
        }
    }
