/*
 * Covers the registration screen, which loads its plant list from the local test server and opens
 * the plant picker (request code 2). The form is then validated and sent as a "register" request.
 * open() waits for the two plants the server returns, so every test starts with the list in the
 * view model. The success test reads the recorded request and the answer toast, and advances the
 * main looper to see the delayed close.
 */
package com.obnenix.myplant.ui.module.register;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static com.obnenix.myplant.ui.module.AccountTestSupport.target;
import static com.obnenix.myplant.ui.module.AccountTestSupport.text;
import static com.obnenix.myplant.ui.module.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.PlantDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    private static RegisterActivity open() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The plants arrive asynchronously; the server answers with two, and index 1 ("South
        // Works") is used below.
        await(() -> activity.getViewModel().plants.size() == 2);
        return activity;
    }

    private static void type(RegisterActivity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    // The plants come from the server for the plant picker (request 2); the filled form is sent,
    // its answer shows, and the screen closes after a moment.
    @Test
    public void pickPlantSubmitAndFinish() {
        RegisterActivity activity = open();
        activity.findViewById(R.id.tv_plant).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), target(picker.intent));
        assertEquals(2, picker.requestCode);
        // The picker receives the server's plants as a parcelable list under "selection_data", and
        // the result is taken from that same list.
        List<PlantDTO> plants = picker.intent.getParcelableArrayListExtra("selection_data");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selected_value", plants.get(1)));
        // Flushes the binding so the chosen plant's name is shown before it is read.
        activity.binding.executePendingBindings();
        assertEquals("South Works", ((TextView) activity.findViewById(R.id.tv_plant)).getText().toString());

        type(activity, R.id.et_name, "Ann Example");
        type(activity, R.id.et_email, "ann@plant.example");
        type(activity, R.id.et_phone, "+49 170 1234567");
        type(activity, R.id.et_emp_id, "E2001");
        // The server is shared by the class, so this count marks where this test's request will be
        // recorded.
        int before = server.recorded("register").size();
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> server.recorded("register").size() == before + 1);
        await(() -> "Your registration request was sent".equals(toast()));

        JsonObject sent = server.recorded("register").get(before);
        assertEquals("Ann Example", sent.get("user_name").getAsString());
        // The plant id is sent as the string "2", taken from South Works.
        assertEquals("2", sent.get("plant_id").getAsString());
        assertEquals("E2001", sent.get("emp_id").getAsString());
        assertFalse(activity.isFinishing());
        // The close is delayed after the answer; three seconds of main-looper time let it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    // The form's checks show their message and nothing is sent.
    @Test
    public void invalidFormIsNotSent() {
        RegisterActivity activity = open();
        int before = server.recorded("register").size();
        activity.findViewById(R.id.btn_submit).performClick();
        // The checks run in order, and only the first failure is shown: with nothing entered, the
        // name check fails first.
        assertEquals(text(R.string.enter_employee_name), toast());

        type(activity, R.id.et_name, "Ann Example");
        // "ann@" is rejected as an email.
        type(activity, R.id.et_email, "ann@");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(text(R.string.enter_valid_email), toast());

        // An empty email passes, so the check moves on to the missing plant; no request is sent at
        // any step.
        type(activity, R.id.et_email, "");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(text(R.string.select_plant_name), toast());
        assertEquals(before, server.recorded("register").size());
    }
}
