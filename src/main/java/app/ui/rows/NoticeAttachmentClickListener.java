/*
 * Runs the stored action when a notice's check icon is tapped; NoticeRowBinder gives it that
 * notice's NoticeAttachmentAction.
 */
package app.ui.rows;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NoticeAttachmentClickListener implements View.OnClickListener {
    public final Function0 action;

    public NoticeAttachmentClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
