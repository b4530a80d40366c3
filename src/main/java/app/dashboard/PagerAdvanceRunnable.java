/*
 * Moves the dashboard's image pager forward one page on each run and wraps to the first page after
 * the last. PollTask posts it to a Handler.
 */
package app.dashboard;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PagerAdvanceRunnable implements Runnable {
    public final DashboardActivity activity;

    public PagerAdvanceRunnable(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewPager viewPager = DashboardActivity.getBinding(this.activity).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.vpShiftMedia");
        // The page count comes from the adapter at run time, so pages added or removed between
        // runs are taken into account.
        int currentItem = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        // wrap to the first page after the last one, jumping back without smooth scrolling
        int nextItem = currentItem == (adapter != null ? adapter.getCount() : 0) - 1 ? 0 : currentItem + 1;
        // Example with 3 pages: 0→1 and 1→2 scroll smoothly, then 2→0 jumps. With no adapter the
        // count is 0 and the last index is -1, so the pager is asked for currentItem+1.
        DashboardActivity.getBinding(this.activity).viewPager.setCurrentItem(nextItem, nextItem != 0);
    }
}
