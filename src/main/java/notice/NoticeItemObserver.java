package notice;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import java.util.ArrayList;

import app.attachment.AttachmentSheet;

/**
 * Opens the attachments of a tapped notice: a media notice's in the attachment viewer, any
 * other's in the attachment sheet. The food and calendar screens open theirs the same way.
 */
public final class NoticeItemObserver implements Observer<Object> {
    public final Activity activity;

    public NoticeItemObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LeftImageDTO notice = (LeftImageDTO) o;
        if (notice == null) {
            return;
        }
        if (notice.isMediaAttachment()) {
            DocumentViewerActivity.start(this.activity, new ArrayList<AttachmentDTO>(notice.getAttachments()));
        } else {
            new AttachmentSheet(this.activity, notice).show();
        }
    }
}
