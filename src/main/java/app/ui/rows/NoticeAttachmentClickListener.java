package app.ui.rows;

import android.view.View;

/**
 * Runs the given action on every tap. Any checks live in the action.
 */
public final class NoticeAttachmentClickListener implements View.OnClickListener {
    public final od.a_2 action;

    public NoticeAttachmentClickListener(od.a_2 action2) {
        this.action = action2;
    }

    @Override
    public final void onClick(View view) {
        od.a_2 action2 = this.action;
        action2.a();
    }
}
