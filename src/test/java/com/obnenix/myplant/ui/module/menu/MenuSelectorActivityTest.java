/*
 * Robolectric tests for the menu selection screen. Each test builds MenuSelectorActivity from an
 * intent that carries four fixed menus, after optionally seeding the saved ids in preferences. It
 * then drives the screen through its binding views and checks the view model's list, the stored id
 * set, the activity result and any dialog shown. tapBadge waits for a row's view holder before
 * clicking its check badge, so it can run right after open.
 */
package com.obnenix.myplant.ui.module.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.AccountTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MenuSelectorActivityTest {

    private static MenuSelectorActivity open(String... savedIds) {
        // The preference is written only when ids are given, so open() with no arguments leaves
        // "selected_menu_ids" as it already is.
        if (savedIds.length > 0) {
            AccountTestSupport.prefs().put("selected_menu_ids", new HashSet<>(Arrays.asList(savedIds)));
        }
        // Three menus have type "new_screen" (ids 1, 2 and 8) and one has "calendar" (id 3). The
        // assertions expect only the first three to appear, so selecting all of them stores {"1",
        // "2", "8"}.
        ArrayList<MenuDTO> menus = new ArrayList<>(Arrays.asList(
                new MenuDTO(1, "News", "icons/news.png", 1, "new_screen", false, ""),
                new MenuDTO(2, "Canteen", "icons/food.png", 2, "new_screen", false, ""),
                new MenuDTO(3, "Events", "icons/events.png", 3, "calendar", false, ""),
                new MenuDTO(8, "Safety", "icons/safety.png", 4, "new_screen", false, "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuSelectorActivity.class)
                .putParcelableArrayListExtra("menu_list_data", menus);
        // setup() takes the activity through create, start and resume, so its binding and view
        // model exist when it is returned.
        return Robolectric.buildActivity(MenuSelectorActivity.class, intent).setup().get();
    }

    private static void tapBadge(MenuSelectorActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so the
        // click would throw without this wait.
        AccountTestSupport.waitFor(() -> activity.mBinding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        activity.mBinding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_check).performClick();
    }

    // Only new_screen menus, the saved one ticked; a tap ticks another, select all ticks all,
    // save stores every id and returns.
    @Test
    public void ticksAndSavesMenus() {
        MenuSelectorActivity activity = open("1");
        MenuSelectorViewModel viewModel = activity.getViewModel();
        // Four menus go in and three rows come out, because the "calendar" menu Events is left
        // out.
        assertEquals(3, viewModel.menuSelectorAdapter.getItemCount());
        assertTrue(viewModel.menuList.get(0).isSelected());
        assertFalse(viewModel.menuList.get(1).isSelected());

        // With Events gone, position 1 is Canteen (id 2) and position 2 is Safety (id 8).
        tapBadge(activity, 1);
        assertTrue(viewModel.menuList.get(1).isSelected());
        activity.mBinding.imageView.performClick();
        assertTrue(viewModel.menuList.get(2).isSelected());
        activity.mBinding.button.performClick();

        // The saved "1", the tapped "2" and the "8" added by select all give the three stored ids.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "8")), AccountTestSupport.prefs().getStringSet("selected_menu_ids"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    // Saving with nothing ticked shows the empty-selection message and stores nothing; back with
    // nothing ever saved then restarts the dashboard.
    @Test
    public void emptySaveShowsMessageAndBackRestartsDashboard() {
        // No saved ids are seeded, so every row starts unticked.
        MenuSelectorActivity activity = open();
        activity.mBinding.button.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read from the dialog's standard android.R.id.message text view.
        assertEquals(activity.getString(R.string.menu_selection_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(Collections.emptySet(), AccountTestSupport.prefs().getStringSet("selected_menu_ids"));
        // The dialog is dismissed before back is pressed, so the activity handles that back press.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        activity.onBackPressed();
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // The bit test checks that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other flags the
        // intent carries.
        assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // Back with a changed selection asks first; discard goes back without saving.
    @Test
    public void backWithChangesAsksToDiscard() {
        MenuSelectorActivity activity = open("1");
        // Ticking Canteen changes the selection from the saved {"1"}, which makes back ask before
        // leaving.
        tapBadge(activity, 1);
        activity.onBackPressed();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.confirmation_msg_menu_discard), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing may follow the positive click asynchronously, so the test polls for it.
        AccountTestSupport.waitFor(activity::isFinishing);
        // Discarding leaves the stored set as it was before the tap.
        assertEquals(Collections.singleton("1"), AccountTestSupport.prefs().getStringSet("selected_menu_ids"));
    }
}
