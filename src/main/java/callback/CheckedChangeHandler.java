package callback;

import android.widget.RadioGroup;

/**
 * Checked-change listener of the bindings (a radio group): forwards the change to its binding with
 * the source id the binding gave it.
 */
public final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedChangeHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, RadioGroup callbackArg_0, int callbackArg_1);
    }
}
