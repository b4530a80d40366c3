package notice;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loader while the view model's loading is TRUE and hides it otherwise.
 */
public final class LoadingObserver implements Observer<Object> {
    public final NoticeActivity activity;

    public LoadingObserver(NoticeActivity noticeActivity) {
        this.activity = noticeActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.getViewModel().loader.show(this.activity);
        } else {
            this.activity.getViewModel().loader.hide();
        }
    }
}
