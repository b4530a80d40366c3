/*
 * Opens the attachment viewer through its start method with three attachments of types IMAGE,
 * VIDEO and PDF, served by the local test server. The activity fetches each attachment and puts a
 * fragment for its type into R.id.container. Because fetching happens asynchronously, each step
 * waits for the expected fragment class before reading the title and the previous and next
 * buttons. Clicking next and previous moves through the list in order.
 */
package com.obnenix.myplant.ui.module.viewer;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.attachment.DocumentFragment;
import app.attachment.ImageFragment;
import app.attachment.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class DocumentViewerActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    /**
     * Returns the fragment currently in the container; its class shows which type of attachment is
     * on screen.
     */
    private static Fragment shown(DocumentViewerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // Each attachment is downloaded and shown in its own fragment (image, video, document);
    // previous/next step through them, shown only where there is one to go to.
    @Test
    public void downloadsAndShowsEachAttachmentInTurn() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The type string of each attachment chooses its fragment: IMAGE, VIDEO or PDF, in list
        // order.
        DocumentViewerActivity.start(caller, new ArrayList<>(Arrays.asList(
                new AttachmentDTO(1, "openday.png", "Site map", "IMAGE", "img/sitemap.png"),
                new AttachmentDTO(2, "tour.mp4", "Plant tour", "VIDEO", "media/tour.mp4"),
                new AttachmentDTO(3, "safety-rules.pdf", "Safety rules", "PDF", "docs/safety-rules.pdf"))));
        // The intent that start() sent from the caller is used to build the viewer.
        DocumentViewerActivity activity = Robolectric.buildActivity(DocumentViewerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View previous = activity.binding.previousButton;
        View next = activity.binding.nextButton;

        await(() -> shown(activity) instanceof ImageFragment);
        activity.binding.executePendingBindings();
        assertEquals("Site map", activity.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
        // On the first attachment, previous is INVISIBLE rather than GONE, so the layout keeps its
        // place.
        assertEquals(View.INVISIBLE, previous.getVisibility());
        // The image is only set once the file has been downloaded, so a drawable shows that the
        // fetch completed.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable());

        next.performClick();
        await(() -> shown(activity) instanceof VideoFragment);
        activity.binding.executePendingBindings();
        assertEquals("Plant tour", activity.binding.titleText.getText().toString());
        // The player's source is the downloaded local file, which ends in Download/ plus the
        // attachment's file name.
        assertTrue(((AndExoPlayerView) activity.findViewById(R.id.exo_player)).getSource().endsWith("Download/tour.mp4"));

        next.performClick();
        await(() -> shown(activity) instanceof DocumentFragment);
        activity.binding.executePendingBindings();
        // On the last attachment, next is hidden and previous is shown.
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The document is handed to another app through an ACTION_VIEW intent instead of being
        // drawn in place.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());

        previous.performClick();
        // Previous from the third attachment goes back to the video.
        await(() -> shown(activity) instanceof VideoFragment);
    }
}
