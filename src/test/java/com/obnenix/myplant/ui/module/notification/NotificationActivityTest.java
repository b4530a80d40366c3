/*
 * Robolectric tests for the notification list, which shows notifications stored in the Room
 * database. Before each test the user signs in and two notifications are inserted. rows waits
 * until both are laid out. A tap fetches the notice from the local server, started once for the
 * class, and opens its detail.
 */
package com.obnenix.myplant.ui.module.notification;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.database.AppDatabase;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.data.model.NotificationDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    @Before
    public void storeNotifications() throws Exception {
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
        // The test expects N1's true flag to show the dot. N2 has an empty description, which
        // hides its description hint.
        AppDatabase.getDatabase(AccountTestSupport.app()).appDao().insertNotifications(Arrays.asList(
                new NotificationDTO("N1", "Plant open day", "Families are welcome.", "16-12-2026 10:00", "T101", "1", "News", "icons/news.png", true, 2),
                new NotificationDTO("N2", "Helmet check", "", "16-12-2026 09:00", "S203", "8", "Safety", "icons/safety.png", false, 1)));
    }

    private static RecyclerView rows(NotificationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        // Rows load from the database and are laid out after setup, so the test waits for both.
        await(() -> list.getChildCount() == 2);
        return list;
    }

    // The stored notifications are listed; a tap fetches the notice and opens its detail; going
    // back clears them.
    @Test
    public void listTapOpensTheNoticeAndBackClears() {
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity activity = controller.get();
        RecyclerView list = rows(activity);
        // Pending bindings are flushed so the empty view's visibility is current.
        activity.binding.executePendingBindings();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_view).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("Plant open day", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_description_hint).getVisibility());

        first.performClick();
        Intent[] opened = new Intent[1];
        // The notice is fetched before the detail opens, so the test polls and keeps the intent
        // that getNextStartedActivity hands out only once.
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NoticeDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        // The detail receives the fetched notice, whose title matches the stored notification's.
        assertEquals("Plant open day", ((LeftImageDTO) opened[0].getParcelableExtra("left_image_data")).getTitle());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After back, getAll finds no stored notifications.
        assertTrue(AppDatabase.getDatabase(activity).appDao().getAll().isEmpty());
    }

    // Offline, a tap only says there is no connection.
    @Test
    public void tapOfflineShowsNoInternet() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = rows(activity);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network after the rows are shown means only the tap runs offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        list.getChildAt(0).performClick();
        // An always-true await lets pending main-thread work, such as the toast, run.
        await(() -> true);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
