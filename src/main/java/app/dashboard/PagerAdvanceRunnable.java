package app.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

/**
 * Moves the media pager forward one page. It touches views, so it arrives through a Handler and
 * not straight from the Timer.
 */
public final class PagerAdvanceRunnable implements Runnable {
    public final DashboardActivity activity;

    public PagerAdvanceRunnable(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewPager viewPager = DashboardActivity.getBinding(this.activity).viewPager;
        r.g_2.c(viewPager, "mBinding.vpShiftMedia");
        int currentItem = viewPager.getCurrentItem();
        ViewPager viewPager2 = DashboardActivity.getBinding(this.activity).viewPager;
        r.g_2.c(viewPager2, "mBinding.vpShiftMedia");
        e1.a_2 adapter = viewPager2.getAdapter();
        // wrap to the first page after the last one, jumping back without smooth scrolling
        int nextItem = currentItem == (adapter != null ? adapter.b() : 0) - 1 ? 0 : currentItem + 1;
        DashboardActivity.getBinding(this.activity).viewPager.setCurrentItem(nextItem, nextItem != 0);
    }
}
