package ui;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loader while a tapped document downloads.
 */
public final class LoadingObserver implements Observer<Object> {
    public final NoticeDetailActivity activity;

    public LoadingObserver(NoticeDetailActivity noticeDetailActivity) {
        this.activity = noticeDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        // TRUE shows the loader and any other value hides it.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.getViewModel().loader.show(this.activity);
        } else {
            this.activity.getViewModel().loader.hide();
        }
    }
}
