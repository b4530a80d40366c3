/*
 * Reacts to a Boolean event of the notice screen, running the activity's back handling only when
 * the value is TRUE.
 */
package notice;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back when the toolbar's back icon is tapped.
 */
public final class NoticeBackPressObserver implements Observer<Object> {
    public final NoticeActivity activity;

    public NoticeBackPressObserver(NoticeActivity noticeActivity) {
        this.activity = noticeActivity;
    }

    @Override
    public void onChanged(Object o) {
        // Intrinsics.areEqual accepts null, so a null or false event does nothing.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.onBackPressed();
        }
    }
}
