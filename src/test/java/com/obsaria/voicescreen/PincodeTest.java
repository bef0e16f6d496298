/*
 * Checks pincode setup and recovery through the real screens. It covers AlternatePassword's two
 * fields and where they are stored, and its refusal of an empty pincode. It also covers
 * Recovery_Password_Activity's email match, which leads to CreateNewPassword.
 */
package com.obsaria.voicescreen;

import android.widget.EditText;

import com.obsaria.voicescreen.Activity.AlternatePassword;
import com.obsaria.voicescreen.Activity.CreateNewPassword;
import com.obsaria.voicescreen.Activity.HomeVoiceLockScreen;
import com.obsaria.voicescreen.Activity.Recovery_Password_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obsaria.voicescreen.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PincodeTest {

    /**
     * Sets the text of an EditText found by view id on the given screen.
     */
    static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void pincodeAndEmailFinishTheSetupAndOpenTheGatedChoices() {
        AlternatePassword setup = open(AlternatePassword.class);
        type(setup, R.id.et_pincode, "4321");
        type(setup, R.id.et_recovery_email, "me@example.com");
        press(setup, "Done");
        // The pincode and the email land in different preference files.
        assertEquals("4321", prefs("voice_recognition_preference").getString("alternative_password", null));
        assertEquals("me@example.com", prefs("com.obsaria.voicescreen").getString("EMAIL_PASS", null));
        assertEquals(HomeVoiceLockScreen.class.getName(), started(setup));

        HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
        // Saving set IS_PASSWORD_SET, so this gated choice now navigates.
        press(home, "Pincode Password");
        assertEquals(AlternatePassword.class.getName(), started(home));
    }

    @Test
    public void emptyPincodeIsRefused() {
        AlternatePassword setup = open(AlternatePassword.class);
        // Only the email is typed, so the first check, the one for an empty pincode, refuses.
        type(setup, R.id.et_recovery_email, "me@example.com");
        press(setup, "Done");
        assertEquals("Please Write Your Pincode", ShadowToast.getTextOfLatestToast());
        // Nothing was saved, so the flag still reads false.
        assertFalse(prefs("com.obsaria.voicescreen").getBoolean("IS_PASSWORD_SET", false));
        assertNull(started(setup));
    }

    @Test
    public void recoveryEmailLeadsToANewPincode() {
        setPassword("me@example.com");
        Recovery_Password_Activity recovery = open(Recovery_Password_Activity.class);
        // With no email typed, the recovery screen asks for one.
        press(recovery, "Recover");
        assertEquals("Please Write Your Recover Email", ShadowToast.getTextOfLatestToast());
        // Differs from the stored email only by case, and the screen rejects it, so the match is
        // case-sensitive.
        type(recovery, R.id.recoveremail, "Me@example.com");
        press(recovery, "Recover");
        assertEquals("Email Not Matched...", ShadowToast.getTextOfLatestToast());
        assertNull(started(recovery));

        type(recovery, R.id.recoveremail, "me@example.com");
        press(recovery, "Recover");
        // The exact stored email leads to CreateNewPassword.
        assertEquals(CreateNewPassword.class.getName(), started(recovery));

        CreateNewPassword create = open(CreateNewPassword.class);
        // An empty new pincode is refused before anything is written.
        press(create, "Save");
        assertEquals("Please Write Your New Pincode", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_new_pincode, "9999");
        press(create, "Save");
        // Saving overwrites "alternative_password" and returns home.
        assertEquals("9999", prefs("voice_recognition_preference").getString("alternative_password", null));
        assertEquals(HomeVoiceLockScreen.class.getName(), started(create));
    }
}
