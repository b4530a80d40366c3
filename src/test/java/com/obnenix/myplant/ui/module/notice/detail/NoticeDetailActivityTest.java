/*
 * Robolectric tests for the notice detail screen, run against the local server started once for
 * the class. open builds one fixed notice with the given attachments, launches it through
 * Companion.launch from a blank caller activity and builds the activity from the captured intent.
 * downloads counts recorded "call" requests whose path ends with a given file path, which shows
 * whether an attachment was fetched.
 */
package com.obnenix.myplant.ui.module.notice.detail;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    private static NoticeDetailActivity open(AttachmentDTO... attachments) {
        // The title, date, description and "Tours every hour" detail checked in the first test all
        // come from this notice.
        LeftImageDTO notice = new LeftImageDTO("T101", "Families are welcome on Saturday.", "16-12-2026", "false", "16-12-2026",
                Arrays.asList(attachments), "true", "", "img/openday.png", "Plant open day", "Tours every hour", "");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeDetailActivity.Companion.launch(caller, notice);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
    }

    private static long downloads(String path) {
        // Matching by suffix lets the count ignore whatever prefix comes before the attachment
        // path.
        return server.recorded("call").stream().map(c -> c.get("path").getAsString()).filter(p -> p.endsWith(path)).count();
    }

    // The notice's fields, icon and attachments show; an image opens in the viewer, a document is
    // downloaded into Download/ and handed to a viewing app.
    @Test
    public void showsTheNoticeAndOpensItsAttachments() {
        // One IMAGE and one PDF attachment cover the two ways an attachment opens.
        NoticeDetailActivity activity = open(
                new AttachmentDTO(1, "openday.png", "Site map", "IMAGE", "img/sitemap.png"),
                new AttachmentDTO(3, "safety-rules.pdf", "Safety rules", "PDF", "docs/safety-rules.pdf"));
        // Pending bindings are flushed so the text views hold the notice's values before they are
        // read.
        activity.mBinding.executePendingBindings();
        assertEquals("Plant open day", activity.mBinding.titleView.getText().toString());
        assertEquals("16-12-2026", activity.mBinding.dateView.getText().toString());
        assertEquals("Families are welcome on Saturday.", activity.mBinding.descriptionView.getText().toString());
        assertEquals("Tours every hour", activity.mBinding.detailView.getText().toString());
        assertEquals(View.VISIBLE, activity.mBinding.iconView.getVisibility());
        RecyclerView attachments = activity.findViewById(R.id.rv_attachment);
        await(() -> attachments.getChildCount() == 2);
        assertEquals("Safety rules", ((TextView) attachments.getChildAt(1).findViewById(R.id.tv_attachment_title)).getText().toString());

        // The image row starts DocumentViewerActivity directly.
        attachments.getChildAt(0).findViewById(R.id.cl_attachment).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentViewerActivity.class.getName(), viewer.getComponent().getClassName());

        attachments.getChildAt(1).findViewById(R.id.cl_attachment).performClick();
        Intent[] opened = new Intent[1];
        // The document is downloaded before it opens, so the test polls. The assignment inside the
        // lambda keeps the intent, because getNextStartedActivity removes it once read.
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The file is handed over through a content URI, not a file path.
        assertEquals("content", opened[0].getData().getScheme());
        // The file is saved under filesDir/Download with the attachment's file name and must not
        // be empty.
        assertTrue(new File(activity.getFilesDir(), "Download/safety-rules.pdf").length() > 0);
    }

    // A document whose file name would leave the Download folder is not downloaded or opened.
    @Test
    public void refusesAFileNameOutsideTheDownloadFolder() {
        // Resolved from filesDir/Download, "../evil.pdf" would land at filesDir/evil.pdf, one
        // level up.
        NoticeDetailActivity activity = open(new AttachmentDTO(9, "../evil.pdf", "Evil", "PDF", "docs/safety-rules.pdf"));
        RecyclerView attachments = activity.findViewById(R.id.rv_attachment);
        await(() -> attachments.getChildCount() == 1);
        // The earlier test may already have downloaded the same path, so only the change in the
        // count matters.
        long before = downloads("docs/safety-rules.pdf");

        attachments.getChildAt(0).findViewById(R.id.cl_attachment).performClick();
        // Waiting for loading to return to false shows that the click's work has finished before
        // the checks run.
        await(() -> Boolean.FALSE.equals(activity.getViewModel().loading.getValue()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No file is written at the location the name points to.
        assertFalse(new File(activity.getFilesDir(), "evil.pdf").exists());
        // An unchanged count shows that no request for the file was sent.
        assertEquals(before, downloads("docs/safety-rules.pdf"));
    }
}
