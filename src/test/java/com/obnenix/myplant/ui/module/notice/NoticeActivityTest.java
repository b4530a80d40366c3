/*
 * Robolectric tests for the paged notice list, run against the shared local server that starts
 * once for the class. Each test signs in again before it runs. open launches NoticeActivity
 * through Companion.start from a blank caller activity, builds the activity from the captured
 * intent and waits for the first page of 10 rows. requests counts the "noticeList" calls the
 * server has recorded, and their order lets tests read each call's start_index.
 */
package com.obnenix.myplant.ui.module.notice;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.NoticeListBinding;
import app.ui.adapter.BaseRowAdapter;
import app.ui.rows.NoticeRowBinder;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * One server serves every test in the class, so request counts carry over from earlier tests
     * and are read as differences.
     */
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
        // Signing in before each test sets up the session the list requests are sent with.
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
    }

    private NoticeActivity open() {
        // Robolectric records the intent that Companion.start sends from this caller instead of
        // launching it, so the intent can be taken back and used to build the activity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeActivity.Companion.start(caller, new MenuDTO(1, "News", "icons/news.png", 1, "new_screen", false, ""),
                new ListTypeDTO(1, "notice", "/noticeList", "", "#1E88E5"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        // The first page holds 10 notices, and open returns only after all of them are bound.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        return activity;
    }

    private static int requests() {
        // Recorded calls are kept in arrival order, so an index counted from an earlier size picks
        // out a later request.
        return server.recorded("noticeList").size();
    }

    // The News menu opens its notices, 10 a page: scrolling to the end loads the last 2, and the
    // last page (fewer than 10) asks for no more.
    @Test
    public void pagesOfTenUntilTheLastPage() throws Exception {
        // This baseline is taken before open, so the first page's request sits at index before and
        // the next page at before + 1.
        int before = requests();
        NoticeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Scrolling far past the end reaches the last row, which triggers loading the next page.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);
        // The second request starts at offset 10, right after the first 10 notices.
        assertEquals("10", server.recorded("noticeList").get(before + 1).get("start_index").getAsString());
        list.scrollBy(0, 100000);
        // The sleep and the empty await give any further load time to be sent. The count staying
        // at before + 2 shows that the 2-item page asked for nothing more.
        Thread.sleep(300);
        await(() -> true);
        assertEquals(before + 2, requests());
    }

    // Typing filters the loaded notices and marks the match, with no dialog over the list; a word
    // no notice has shows the no-result view; the clear icon puts the keyboard away, and it and a
    // pull to refresh bring the whole list back.
    @Test
    public void searchHighlightsClearsAndRefreshes() throws InterruptedException {
        NoticeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        EditText search = activity.findViewById(R.id.et_search);

        search.setText("shift");
        // Only one loaded notice title contains "shift".
        await(() -> list.getAdapter().getItemCount() == 1);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("New shift plan", title.getText().toString());
        // Exactly one BackgroundColorSpan marks the matched word in the title.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, title.length(), BackgroundColorSpan.class).length);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that never opened and one that has closed both pass this check.
        assertTrue(dialog == null || !dialog.isShowing());

        // In accented text the mark falls on the matched letters, and marking ends.
        LeftImageDTO notice = ((NoticeRowBinder) list.getAdapter()).items.get(0);
        // In "Café plan" the mark has to cover exactly the four letters of "plan", without being
        // moved by the accented letter before it.
        Spanned cafe = (Spanned) notice.highlight(activity, "plan", "Café plan");
        BackgroundColorSpan mark = cafe.getSpans(0, cafe.length(), BackgroundColorSpan.class)[0];
        assertEquals("plan", cafe.subSequence(cafe.getSpanStart(mark), cafe.getSpanEnd(mark)).toString());
        CharSequence[] summer = new CharSequence[1];
        // Running highlight on a daemon thread with a 5-second join lets a highlight that never
        // returns fail the test instead of hanging it. summer[0] then stays null and the cast
        // below fails.
        Thread marking = new Thread(() -> summer[0] = notice.highlight(activity, "e", "été"));
        marking.setDaemon(true);
        marking.start();
        marking.join(5000);
        // Both accented letters in "été" count as matches for "e", which gives two marks in three
        // characters.
        assertEquals(2, ((Spanned) summer[0]).getSpans(0, 3, BackgroundColorSpan.class).length);

        search.setText("zzz");
        // Pending data-binding updates are flushed so the visibilities below reflect the empty
        // result.
        activity.mBinding.executePendingBindings();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_result).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so that seeing it hidden after the clear click proves the
        // click hid it.
        keyboard.showSoftInput(search, 0);
        activity.findViewById(R.id.iv_clear).performClick();
        activity.mBinding.executePendingBindings();
        assertEquals("", search.getText().toString());
        assertTrue(!shadowOf(keyboard).isSoftInputVisible());
        // All 10 rows come back at once, with no wait for a request.
        assertEquals(10, list.getAdapter().getItemCount());

        int before = requests();
        ((NoticeListBinding) activity.mBinding).onRefresh(2);
        // Both a new request and a full page of 10 rows are needed before the refresh counts as
        // done.
        await(() -> requests() == before + 1 && list.getAdapter().getItemCount() == 10);
        // A refresh starts reading again from offset 0.
        assertEquals("0", server.recorded("noticeList").get(before).get("start_index").getAsString());
    }

    // A row opens the notice's detail; its attachment icon opens the attachment sheet, whose
    // rows open the viewer and whose cross closes it.
    @Test
    public void rowOpensDetailAndIconOpensTheSheet() {
        NoticeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        // The first row holds notice T101, which has three attachments.
        View row = list.getChildAt(0);

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped notice as the parcelable "left_image_data".
        assertEquals("T101", ((LeftImageDTO) detail.getParcelableExtra("left_image_data")).getTransactionId());

        row.findViewById(R.id.check_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's count label shows the notice's three attachments.
        assertEquals("3", ((TextView) sheet.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView attachments = sheet.findViewById(R.id.rv_attachment);
        await(() -> attachments.getChildCount() == 3);
        // The third attachment is "Safety rules", and tapping it should open the viewer with that
        // attachment.
        attachments.getChildAt(2).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Safety rules", ((com.obnenix.myplant.data.model.AttachmentDTO) viewer
                .getParcelableArrayListExtra("attachment_data").get(0)).getDisplayName());
        // Opening an attachment also dismisses the sheet, and the null check confirms that only
        // one activity was started.
        assertTrue(!sheet.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Rebound to a disabled notice, as a recycled row is, the row and its icon open nothing.
        NoticeRowBinder adapter = (NoticeRowBinder) list.getAdapter();
        // The notice is copied with only the fourth constructor argument changed to "true", the
        // value this test treats as disabled.
        LeftImageDTO shown = adapter.items.get(0);
        adapter.items.set(0, new LeftImageDTO(shown.getTransactionId(), shown.getDescription(), shown.getDate(), "true", shown.getIssueDate(),
                shown.getAttachments(), shown.getClickable(), shown.getType(), shown.getImage(), shown.getTitle(), shown.getOtherDetail(), shown.getDescriptionShowMore()));
        // Rebinding the existing holder at position 0 mimics a recycled row getting new data.
        adapter.onBindViewHolder((BaseRowAdapter.BindingHolder) list.getChildViewHolder(row), 0);
        row.performClick();
        row.findViewById(R.id.check_icon).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The latest dialog is still the earlier sheet, so the icon opened no new sheet.
        assertEquals(sheet, ShadowDialog.getLatestDialog());
    }
}
