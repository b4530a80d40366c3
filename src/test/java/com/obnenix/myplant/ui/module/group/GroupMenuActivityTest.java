/*
 * Robolectric tests for GroupMenuActivity, opened with a group MenuDTO in the "menu_data" extra.
 * One test signs in, waits for the sub-menus from the shared test server, then taps rows and
 * checks which activity each one opens. The other removes the active network before opening, then
 * checks the toast and that the list stays empty and hidden. The server starts once for the class.
 */
package com.obnenix.myplant.ui.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;
import com.obnenix.myplant.ui.module.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GroupMenuActivityTest {

    @BeforeClass
    public static void startServer() throws IOException {
        AccountTestSupport.startServer();
    }

    /**
     * The intent is built directly with the "menu_data" key; the title check in the first test
     * shows that the activity reads it.
     */
    private static GroupMenuActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMenuActivity.class)
                .putExtra("menu_data", new MenuDTO(4, "Services", "icons/services.png", 5, "group", false, ""));
        return Robolectric.buildActivity(GroupMenuActivity.class, intent).setup().get();
    }

    /**
     * Clicks the row's cl_menu view rather than the row itself. The view holder exists only once
     * the row is laid out, which is why the caller waits for two children. Peeking and then
     * getting the intent consumes it, so the next tap sees only its own intent.
     */
    private static Intent tapRow(GroupMenuActivity activity, int position) {
        activity.mBinding.list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_menu).performClick();
        AccountTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    // The group's title, its sub-menus fetched in order, and a sub-menu tap routed by its type.
    @Test
    public void showsSubMenusAndRoutesThem() throws Exception {
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
        GroupMenuActivity activity = open();
        // Waits for both the adapter count and the laid-out children, because tapRow needs real
        // view holders.
        AccountTestSupport.waitFor(() -> activity.getViewModel().menuAdapter.getItemCount() == 2 && activity.mBinding.list.getChildCount() == 2);

        assertEquals("Services", activity.mBinding.toolbar.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.mBinding.list.getVisibility());
        assertEquals("Help desk", activity.getViewModel().menuAdapter.items.get(0).getText());
        Intent helpDesk = tapRow(activity, 0);
        assertEquals(WebActivity.class.getName(), helpDesk.getComponent().getClassName());
        // endsWith keeps the check independent of the server's base address.
        assertTrue(helpDesk.getStringExtra("web_url").endsWith("pages/helpdesk"));
        assertEquals(NoticeActivity.class.getName(), tapRow(activity, 1).getComponent().getClassName());
    }

    @Test
    public void offlineShowsNoInternetAndNoList() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; this is set before open so it
        // already holds during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GroupMenuActivity activity = open();

        // The toast is read right after setup, so the offline check runs while the screen is
        // created.
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.getViewModel().menuAdapter.getItemCount());
        assertEquals(View.GONE, activity.mBinding.list.getVisibility());
    }
}
