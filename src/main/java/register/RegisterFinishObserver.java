/*
 * Watches a Boolean event and finishes the register activity once it becomes TRUE; any other value
 * leaves the screen open.
 */
package register;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the screen when the delayed dismiss raises the finish event.
 */
public final class RegisterFinishObserver<T> implements Observer<Object> {
    public final RegisterActivity activity;

    public RegisterFinishObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A null value compares unequal to TRUE and is skipped instead of failing.
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.finish();
        }
    }
}
