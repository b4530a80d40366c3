/*
 * Decides how a notice attachment opens: an image goes to the in-app viewer as a one-item list,
 * and any other file opens from its downloaded path, but only when that path is not empty.
 */
package ui;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.attachment.DocumentFragment;

/**
 * A tapped image opens in the attachment viewer; a downloaded document opens in an app that views
 * it.
 */
public final class AttachmentObserver implements Observer<Object> {
    public final NoticeDetailActivity activity;

    public AttachmentObserver(NoticeDetailActivity noticeDetailActivity) {
        this.activity = noticeDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        AttachmentDTO attachment = (AttachmentDTO) o;
        // A null event does nothing.
        if (attachment == null) {
            return;
        }
        if (attachment.isImage()) {
            // The viewer takes an ArrayList, so the single attachment is wrapped in one.
            DocumentViewerActivity.start(this.activity, new ArrayList<>(Collections.singletonList(attachment)));
        } else if (attachment.getDownloadedFilePath().length() > 0) {
            // Reached only when the path has at least one character.
            DocumentFragment.open(this.activity, attachment.getDownloadedFilePath());
        }
    }
}
