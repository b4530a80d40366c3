/*
 * Robolectric tests drive FoodActivity against the shared test server from AccountTestSupport,
 * which starts once per class and signs in again before every test. They check what the screen
 * asks for by reading the newest recorded request bodies: the "dots" date range and the "foodList"
 * query. Each test opens the screen through FoodActivity.Companion.start, so the launch intent is
 * the one the app builds. It then pages the calendar forward and checks the next range.
 */
package com.obnenix.myplant.ui.module.food;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FoodFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {
    /**
     * Dates are compared as day-month-year text with a fixed locale, so the format does not follow
     * the Locale.setDefault call in the week test.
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
     * A throwaway caller runs Companion.start, and the intent it fired, read from the caller's
     * shadow, builds the real activity with the same extras. calendarType fills the list type's
     * calendar field, "week" or "month" here.
     */
    private static FoodActivity open(String calendarType) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FoodActivity.Companion.start(caller, new MenuDTO(2, "Canteen", "icons/food.png", 2, "new_screen", false, ""),
                new ListTypeDTO(1, "food", "/foodList", calendarType, "#43A047"));
        return Robolectric.buildActivity(FoodActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the newest recorded request of that kind; with none recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static JsonObject last(String kind) {
        List<JsonObject> list = server.recorded(kind);
        return list.get(list.size() - 1);
    }

    /**
     * Only the day text is compared, so the time fields of the two Calendars never matter.
     */
    private static void assertDots(Calendar start, Calendar end) {
        assertEquals(DAY.format(start.getTime()), last("dots").get("start_date").getAsString());
        assertEquals(DAY.format(end.getTime()), last("dots").get("end_date").getAsString());
    }

    /**
     * Clicks the third child of the calendar view's first child, which the tests below treat as
     * the control that moves one page forward.
     */
    private static void nextPage(FoodActivity activity) {
        ((ViewGroup) activity.mBinding.calendarView.getChildAt(0)).getChildAt(2).performClick();
    }

    // Week mode: today's food and the dots from Sunday to Saturday of this week, also where weeks
    // start on Monday; pull to refresh reloads the first page; a row opens its detail; the next
    // week's dots run Sunday to Saturday.
    @Test
    public void weekOfDotsTodaysFoodRefreshAndRowTap() {
        // With a German default locale, Calendar.getInstance() starts weeks on Monday, so this
        // checks that the screen still asks for Sunday to Saturday.
        Locale.setDefault(Locale.GERMANY);
        // The count is taken first because the server keeps requests from earlier tests in this
        // class.
        int before = server.recorded("dots").size();
        FoodActivity activity = open("week");
        RecyclerView list = activity.findViewById(R.id.rv_food);
        // Waits for exactly one new dots request, the three rows from the server, and at least one
        // laid-out row so the click below hits a view.
        await(() -> server.recorded("dots").size() == before + 1 && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals(DAY.format(Calendar.getInstance().getTime()), last("foodList").get("display_date").getAsString());
        Calendar sunday = Calendar.getInstance();
        // The first day is set before DAY_OF_WEEK so the set resolves to this week's Sunday; on a
        // Wednesday the 10th it gives Sunday the 7th, and Saturday becomes the 13th.
        sunday.setFirstDayOfWeek(Calendar.SUNDAY);
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Calendar saturday = (Calendar) sunday.clone();
        saturday.add(Calendar.DATE, 6);
        assertDots(sunday, saturday);

        int foods = server.recorded("foodList").size();
        ((FoodFragmentBinding) activity.mBinding).onRefresh(1);
        await(() -> server.recorded("foodList").size() == foods + 1 && list.getAdapter().getItemCount() == 3);
        // A start_index of "0" shows that the refresh reloads from the first page.
        assertEquals("0", last("foodList").get("start_index").getAsString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());

        nextPage(activity);
        await(() -> server.recorded("dots").size() == before + 2);
        // The next page shifts both ends by seven days, for example 7–13 becomes 14–20.
        sunday.add(Calendar.DATE, 7);
        saturday.add(Calendar.DATE, 7);
        assertDots(sunday, saturday);
    }

    // Month mode: the dots run from the 1st to the month's real last day, also for the next month.
    @Test
    public void monthOfDotsEndsOnTheLastDay() {
        int before = server.recorded("dots").size();
        FoodActivity activity = open("month");
        await(() -> server.recorded("dots").size() == before + 1);
        Calendar start = Calendar.getInstance();
        // The range starts on the 1st of the current month.
        start.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        // getActualMaximum gives the month's real length, for example 29 for February in a leap
        // year and 28 otherwise.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertDots(start, end);

        nextPage(activity);
        await(() -> server.recorded("dots").size() == before + 2);
        // The month is added to the 1st and the end is recomputed, because month lengths differ,
        // for example January ends on the 31st and February on the 28th or 29th.
        start.add(Calendar.MONTH, 1);
        end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertDots(start, end);
    }
}
