package callback;

import android.view.View;

/**
 * Click listener of the bindings: forwards a click to its binding with the source id the binding
 * gave it, so one handler serves every clickable view of a layout.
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
