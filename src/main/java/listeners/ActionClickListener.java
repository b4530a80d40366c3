package listeners;

import android.view.View;

/**
 * The bindings' click listener (same as callback.ActionClickListener) under the name the
 * menu selector binding uses: forwards a click to its binding with the source id it was given.
 */
public final class ActionClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ActionClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
