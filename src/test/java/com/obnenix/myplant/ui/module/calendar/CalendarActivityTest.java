/*
 * Runs the calendar screen against the stub server, signed in before each test, and checks the
 * dots requests the server recorded: which menus they carry and which month they span. Each test
 * opens the screen the way the app does, through CalendarActivity.Companion.start from a plain
 * activity. It then drives taps and uses await until network results reach the main thread. The
 * server's records persist across the tests in the class, so counts are taken before acting and
 * compared after.
 */
package com.obnenix.myplant.ui.module.calendar;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.prefs;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    /**
     * A fixed English locale keeps the expected strings in step with the dd-MM-yyyy dates the
     * screen sends, whatever the default locale is.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    @Before
    public void signIn() throws Exception {
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
    }

    /**
     * The caller only collects the intent that start builds; the calendar is then built from that
     * intent, so it gets the Events menu, its list type and all three menus as extras.
     */
    private static CalendarActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<MenuDTO> menus = new ArrayList<>(Arrays.asList(
                new MenuDTO(1, "News", "icons/news.png", 1, "new_screen", false, ""),
                new MenuDTO(8, "Safety", "icons/safety.png", 4, "new_screen", false, ""),
                new MenuDTO(3, "Events", "icons/events.png", 3, "calendar", false, "")));
        CalendarActivity.Companion.start(caller, menus.get(2), new ListTypeDTO(2, "calendar", "/calendarList", "month", "#8E24AA"), menus);
        return Robolectric.buildActivity(CalendarActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static JsonObject lastDots() {
        // The newest recorded dots body; at least one must exist.
        List<JsonObject> dots = server.recorded("dots");
        return dots.get(dots.size() - 1);
    }

    // From the 1st to the real last day of the month shown.
    private static void assertMonthRange(Calendar month) {
        // Mutates the caller's calendar: day 1 gives start_date, then the month's actual maximum
        // gives end_date, so a 30-day month ends on the 30th and a leap-year February on the 29th.
        month.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DAY.format(month.getTime()), lastDots().get("start_date").getAsString());
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(DAY.format(month.getTime()), lastDots().get("end_date").getAsString());
    }

    // With menus chosen: the month's dots for them, today's events by menu, a notice tap opening
    // its detail, and paging to the next month fetching that month's dots (to its last day).
    @Test
    public void monthDotsDayEventsAndPaging() {
        prefs().put("selected_menu_ids", new HashSet<>(Arrays.asList("1", "8")));
        // Counted before opening because earlier tests' requests are still recorded.
        int before = server.recorded("dots").size();
        CalendarActivity activity = open();
        RecyclerView days = activity.findViewById(R.id.rv_calendar);
        // Waits for exactly one new dots request and for the day list to lay out a row, so
        // getChildAt(0) below is not null.
        await(() -> server.recorded("dots").size() == before + 1 && days.getAdapter().getItemCount() == 2 && days.getChildCount() > 0);
        // menu_id is a comma-joined list; comparing sets ignores its order.
        assertEquals(new HashSet<>(Arrays.asList("1", "8")), new HashSet<>(Arrays.asList(lastDots().get("menu_id").getAsString().split(","))));
        assertMonthRange(Calendar.getInstance());
        assertEquals(View.VISIBLE, days.getVisibility());

        RecyclerView notices = days.getChildAt(0).findViewById(R.id.rv_notice);
        await(() -> notices.getChildCount() > 0);
        notices.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());

        ((ViewGroup) activity.mBinding.calendarView.getChildAt(0)).getChildAt(2).performClick();
        await(() -> server.recorded("dots").size() == before + 2);
        // Day 1 is set before adding a month, so the result is the next calendar month whatever
        // today's day is; assertMonthRange resets the day anyway.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertMonthRange(next);
    }

    // With no menus chosen, the menu selector opens for request 5; its result fetches the dots.
    @Test
    public void noMenusOpensTheSelector() {
        prefs().put("selected_menu_ids", new HashSet<String>());
        CalendarActivity activity = open();
        Intent selector = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // The for-result record carries the request code the screen used.
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The selector receives the whole menu list, all three entries.
        assertEquals(3, selector.getParcelableArrayListExtra("menu_list_data").size());

        int before = server.recorded("dots").size();
        // The selection is written to preferences before the result arrives, as the selector
        // would; the result carries no data, so the menu ids come from preferences.
        prefs().put("selected_menu_ids", new HashSet<>(Arrays.asList("8")));
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, null);
        await(() -> server.recorded("dots").size() == before + 1);
        // A single menu id is sent without a comma.
        assertEquals("8", lastDots().get("menu_id").getAsString());
    }

    // From a day's notice, its attachment sheet: an image opens in the viewer; a document is
    // downloaded from the server into Download/ and handed to a viewing app.
    @Test
    public void aPickedDocumentIsDownloadedAndOpened() {
        prefs().put("selected_menu_ids", new HashSet<>(Arrays.asList("1")));
        CalendarActivity activity = open();
        RecyclerView days = activity.findViewById(R.id.rv_calendar);
        await(() -> days.getChildCount() > 0 && ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_notice)).getChildCount() > 0);
        View notice = ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_notice)).getChildAt(0);

        notice.findViewById(R.id.check_icon).performClick();
        RecyclerView attachments = ShadowDialog.getLatestDialog().findViewById(R.id.rv_attachment);
        // The stub's notice has three attachments: the first an image, the third the PDF.
        await(() -> attachments.getChildCount() == 3);
        attachments.getChildAt(0).performClick();
        assertEquals(DocumentViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second tap opens a new sheet, so its list is looked up and awaited again.
        notice.findViewById(R.id.check_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView again = sheet.findViewById(R.id.rv_attachment);
        await(() -> again.getChildCount() == 3);
        again.getChildAt(2).performClick();
        // A one-element array lets the lambda keep the intent it pops; getNextStartedActivity
        // removes it, so it must be saved at the moment it appears.
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The authority is the package name plus .provider, so the file is handed over as a
        // content URI from that provider rather than as a file path.
        assertEquals(activity.getPackageName() + ".provider", opened[0].getData().getAuthority());
        assertTrue(new File(activity.getFilesDir(), "Download/safety-rules.pdf").length() > 0);
        // The download went through the stub server.
        assertTrue(server.recorded("call").stream().anyMatch(c -> c.get("path").getAsString().endsWith("docs/safety-rules.pdf")));
    }
}
