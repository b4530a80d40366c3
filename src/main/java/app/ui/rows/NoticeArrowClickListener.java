package app.ui.rows;

import android.view.View;

/**
 * Runs the given action on every tap, with no checks of its own.
 */
public final class NoticeArrowClickListener implements View.OnClickListener {
    public final od.a_2 action;

    public NoticeArrowClickListener(od.a_2 action2) {
        this.action = action2;
    }

    @Override
    public final void onClick(View view) {
        od.a_2 action2 = this.action;
        action2.a();
    }
}
