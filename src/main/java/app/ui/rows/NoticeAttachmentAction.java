package app.ui.rows;

import com.obnenix.myplant.data.model.LeftImageDTO;

import app.common.NoticeScreen;

/**
 * Opens a notice's attachments. Media attachments go to NoticeAttachment, all others to
 * NoticeAttachmentSheet.
 */
public final class NoticeAttachmentAction extends pd.i_2 implements od.a_2 {
    public final NoticeRowBinder binder;
    public final LeftImageDTO notice;
    public final int position;

    @Override
    public Object a() {
        od.q_2<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, fd.g_2> triConsumer;
        if (this.notice.isMediaAttachment()) {
            // Nothing happens when the notice has no attachments or no triClickCallback is set.
            if (this.notice.hasAttachments() && (triConsumer = this.binder.triClickCallback) != null) {
                triConsumer.c(this.notice, Integer.valueOf(this.position), NoticeScreen.NoticeAttachment);
            }
        } else if (this.notice.hasAttachments() && (triConsumer = this.binder.triClickCallback) != null) {
            triConsumer.c(this.notice, Integer.valueOf(this.position), NoticeScreen.NoticeAttachmentSheet);
        }
        return fd.g_2.a;
    }

    public NoticeAttachmentAction(NoticeRowBinder noticeRowBinder, LeftImageDTO leftImageDTO, int i) {
        super(0);
        this.binder = noticeRowBinder;
        this.notice = leftImageDTO;
        this.position = i;
    }
}
