package notice;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the notice list's search flag, TRUE while a search text stands in the box; when the
 * search ends the keyboard is put away.
 */
public final class NoticeSearchObserver implements Observer<Object> {
    public final NoticeActivity activity;

    public NoticeSearchObserver(NoticeActivity noticeActivity) {
        this.activity = noticeActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (!Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.hideKeyboard();
        }
    }
}
