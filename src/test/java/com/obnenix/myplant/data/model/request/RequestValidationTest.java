package com.obnenix.myplant.data.model.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestValidationTest {

    /** The text the screen shows for a validate() result, null when the request is valid. */
    private static String message(Integer resId) {
        return resId == null ? null : RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void registerChecksMobileIdAndOptionalContacts() {
        assertEquals("Please enter a valid mobile number", message(new RegisterRequest("Ann", "ann@plant.example", "12a", "2", "E1").validate()));
        assertEquals("Please enter a valid personal id", message(new RegisterRequest("Ann", "", "+49 170 1234567", "2", "").validate()));
        // email and mobile may stay empty
        assertNull(new RegisterRequest("Ann", "", "", "2", "E1").validate());
    }
}
