/*
 * Exercises the picker screen through the same intent a calling screen builds with startPicker, so
 * the kind, items, current selection, confirm flag and back flag all reach it as in real use.
 * After each open, the list is measured and laid out by hand so rows exist to tap. A tap leads
 * either to an immediate result or, with confirmation on, to an AlertDialog whose buttons decide
 * whether the result is returned. Results are read back from the "selected_value" extra of the
 * activity's result intent.
 */
package com.obnenix.myplant.ui.module.picker;

import static com.obnenix.myplant.ui.module.AccountTestSupport.prefs;
import static com.obnenix.myplant.ui.module.AccountTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.PlantDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.FilterKind;

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {
    /**
     * Two languages shared by the language tests; GERMAN is the row that the search and the
     * confirmation dialog are checked against.
     */
    private static final LanguageDTO ENGLISH = new LanguageDTO(1, "en", "English");
    private static final LanguageDTO GERMAN = new LanguageDTO(2, "de", "Deutsch");

    /** Opens the picker the way a screen does (startPicker), with the intent it sends. */
    private static PickerActivity open(FilterKind kind, List<?> items, Object selected, boolean confirm, boolean backEnabled) {
        // A bare Activity serves as the caller, because startPicker needs an activity that can
        // start another for a result.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PickerActivity.Companion.startPicker(caller, kind, new ArrayList<Object>(items), selected, confirm, backEnabled);
        // The started intent is captured rather than run, and the picker is then built from it by
        // hand.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        // Rows are tapped by child index, which only works once the list has been laid out.
        layout(picker);
        return picker;
    }

    private static RecyclerView layout(PickerActivity picker) {
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // A fixed 480 by 800 area is large enough for the one or two rows used here to be laid out
        // at once. This keeps child index equal to adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void tapRow(PickerActivity picker, int position) {
        // The list is laid out again before each tap so that getChildAt finds the current rows;
        // the click goes to the row's label view.
        layout(picker).getChildAt(position).findViewById(R.id.tv_label).performClick();
        // Runs work posted by the tap, such as showing a dialog or setting the result, before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The rows come from the caller; the search keeps the matching ones and the cross brings all
    // back. An empty list says so.
    @Test
    public void listSearchAndClear() {
        PickerActivity picker = open(FilterKind.Language, Arrays.asList(ENGLISH, GERMAN), ENGLISH, false, true);
        assertEquals(2, picker.getViewModel().pickerAdapter.getItemCount());

        TextView search = picker.findViewById(R.id.ti_search);
        // "DEU" keeps only Deutsch, so the filter ignores case; the code "de" is too short to
        // match three letters.
        search.setText("DEU");
        assertEquals(1, picker.getViewModel().pickerAdapter.getItemCount());
        assertEquals(GERMAN, picker.getViewModel().pickerAdapter.items.get(0));

        picker.findViewById(R.id.iv_cross).performClick();
        // The cross clears the query in the view model; pending bindings are flushed so the text
        // field shows the empty query before it is read.
        DataBindingUtil.findBinding(search).executePendingBindings();
        assertEquals(2, picker.getViewModel().pickerAdapter.getItemCount());
        assertEquals("", search.getText().toString());

        // An empty item list with no selection shows the no_data message in place of rows.
        PickerActivity empty = open(FilterKind.Plant, Collections.emptyList(), null, false, true);
        TextView message = empty.findViewById(R.id.text_view14);
        assertEquals(text(R.string.no_data), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    // Tapping the selected row does nothing; another row goes back as the result.
    @Test
    public void tapReturnsOtherRowAsResult() {
        // The selection is a fresh PlantDTO with the same values as row 0, which is how a calling
        // screen passes the current plant.
        PickerActivity picker = open(FilterKind.Plant, Arrays.asList(plant(1, "North Works"), plant(2, "South Works")), plant(1, "North Works"), false, true);
        // Tapping the current selection leaves the picker open and sets no result.
        tapRow(picker, 0);
        assertFalse(picker.isFinishing());

        tapRow(picker, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen item comes back as a parcelable under "selected_value".
        PlantDTO chosen = shadowOf(picker).getResultIntent().getParcelableExtra("selected_value");
        assertEquals(2, chosen.getPlantId());
    }

    // With confirmation a language asks "from the stored language to the new one", anything else
    // the plain question; yes returns the pick, also one made again after a cancel.
    @Test
    public void confirmationDialogBeforeResult() {
        // The language dialog names the stored language_name as the "from" part and the tapped
        // row's name as the "to" part, giving "English" and "Deutsch" here.
        prefs().put("language_name", "English");
        PickerActivity picker = open(FilterKind.Language, Arrays.asList(ENGLISH, GERMAN), ENGLISH, true, true);
        tapRow(picker, 1);
        // getLatestDialog returns a plain Dialog; the cast gives access to getButton for the
        // positive and negative buttons.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(text(R.string.confirmation_msg_language, "English", "Deutsch"), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GERMAN, shadowOf(picker).getResultIntent().getParcelableExtra("selected_value"));

        // With no current selection, even row 0 counts as a new pick, so it raises the plain
        // confirmation question.
        PickerActivity plants = open(FilterKind.Plant, Arrays.asList(plant(1, "North Works"), plant(2, "South Works")), null, true, true);
        tapRow(plants, 0);
        dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        message = dialog.findViewById(android.R.id.message);
        assertEquals(text(R.string.confirmation_msg_selection), message.getText().toString());
        // Cancel only closes the dialog; the picker stays open for another tap.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(plants.isFinishing());
        tapRow(plants, 1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a cancel, the second pick (row 1, id 2) is the one returned.
        assertEquals(2, ((PlantDTO) shadowOf(plants).getResultIntent().getParcelableExtra("selected_value")).getPlantId());
    }

    // Back leaves the picker only when the caller allowed it.
    @Test
    public void backOnlyWhenAllowed() {
        // With backEnabled false, back is ignored and the back icon iv_bank is hidden.
        PickerActivity locked = open(FilterKind.Plant, Arrays.asList(plant(1, "North Works")), null, false, false);
        locked.onBackPressed();
        assertFalse(locked.isFinishing());
        assertEquals(View.GONE, locked.findViewById(R.id.iv_bank).getVisibility());

        PickerActivity open = open(FilterKind.Plant, Arrays.asList(plant(1, "North Works")), null, false, true);
        open.onBackPressed();
        assertTrue(open.isFinishing());
    }

    /**
     * Builds a plant that differs from the others only by id and name; the remaining constructor
     * values are the same for all the plants these tests use.
     */
    private static PlantDTO plant(int id, String name) {
        return new PlantDTO(id, name, null, 1, "en", "English", new ArrayList<>());
    }
}
