package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.LeftImageDTO;

/**
 * Row-level click for a notice that chooses between the detail action and the attachment action.
 */
public final class NoticeClickListener implements View.OnClickListener {
    public final LeftImageDTO notice;
    public final od.a_2 onArrowClick;
    public final od.a_2 onAttachmentClick;

    public NoticeClickListener(LeftImageDTO leftImageDTO, od.a_2 action, od.a_2 action2) {
        this.notice = leftImageDTO;
        this.onArrowClick = action;
        this.onAttachmentClick = action2;
    }

    @Override
    public final void onClick(View view) {
        od.a_2 action;
        LeftImageDTO leftImageDTO = this.notice;
        od.a_2 action2 = this.onArrowClick;
        od.a_2 action3 = this.onAttachmentClick;
        // a row click does what its visible icon would do
        if (leftImageDTO.showArrowIcon()) {
            action = action2;
        } else if (!leftImageDTO.showAttachmentIcon() && !leftImageDTO.isMediaAttachment()) {
            return;
        } else {
            action = action3;
        }
        action.a();
    }
}
