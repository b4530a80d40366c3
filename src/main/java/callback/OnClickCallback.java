package callback;

import android.view.View;

/**
 * Click listener of the forgot-password binding: forwards a click to its binding with the source
 * id the binding gave it (the same job as ActionClickListener, under the name this binding uses).
 */
public final class OnClickCallback implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public OnClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
