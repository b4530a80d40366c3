/*
 * Holds the notice activity and reacts to each Boolean the view model publishes; only TRUE ends
 * the screen with a success result for its caller.
 */
package notice;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes the screen with RESULT_OK when the view model's result is TRUE.
 */
public final class NoticeResultObserver implements Observer<Object> {
    public final NoticeActivity activity;

    public NoticeResultObserver(NoticeActivity noticeActivity) {
        this.activity = noticeActivity;
    }

    @Override
    public void onChanged(Object o) {
        // areEqual accepts null, so a null or FALSE value is ignored instead of failing on
        // unboxing.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            // The result has to be set before finish for the caller to receive RESULT_OK.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
