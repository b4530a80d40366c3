/*
 * Timer task that posts its runnable to a Handler on each tick, so the work runs on the Handler's
 * thread, not on the Timer thread.
 */
package app.dashboard;

import android.os.Handler;

import java.util.TimerTask;

public final class PollTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public PollTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public void run() {
        // Posting returns at once, so a slow runnable does not delay the Timer's schedule.
        this.handler.post(this.task);
    }
}
