/*
 * Calls dismissErrorDialog whenever the observed value is TRUE; false and null are ignored,
 * nothing is reset, and a non-Boolean value fails the cast.
 */
package notice;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the error dialog when the view model's error is TRUE.
 */
public final class NoticeErrorObserver implements Observer<Object> {
    public final NoticeActivity activity;

    public NoticeErrorObserver(NoticeActivity noticeActivity) {
        this.activity = noticeActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.dismissErrorDialog();
        }
    }
}
