/*
 * Drives HomeVoiceLockScreen through Screens: the launcher's Start button, each menu choice with
 * and without a set password, the back arrow and the exit dialog. Results are read from the
 * intents each activity started, so a null from started means no navigation happened.
 */
package com.obsaria.voicescreen;

import android.app.AlertDialog;

import com.obsaria.voicescreen.Activity.AlternatePassword;
import com.obsaria.voicescreen.Activity.FirstVoiceActivity;
import com.obsaria.voicescreen.Activity.HomeVoiceLockScreen;
import com.obsaria.voicescreen.Activity.Recovery_Password_Activity;
import com.obsaria.voicescreen.Activity.Settings;
import com.obsaria.voicescreen.Splesh.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsaria.voicescreen.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensHomeAndEveryChoiceNavigatesOnceAPasswordIsSet() {
        MainActivity launcher = open(MainActivity.class);
        press(launcher, "Start");
        assertEquals(HomeVoiceLockScreen.class.getName(), started(launcher));

        // Marks the setup as done, so the three gated choices navigate instead of warning.
        setPassword("me@example.com");
        String[][] choices = {{"Voice Password", FirstVoiceActivity.class.getName()},
                {"Pincode Password", AlternatePassword.class.getName()},
                {"Voice Settings", Settings.class.getName()},
                {"Email Recovery", Recovery_Password_Activity.class.getName()}};
        for (String[] choice : choices) {
            // Opens a fresh home screen for each choice, because each choice finishes the screen
            // that opened it, as asserted below.
            HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
            press(home, choice[0]);
            // The choice label is the failure message, so a broken row names itself.
            assertEquals(choice[0], choice[1], started(home));
            assertTrue(home.isFinishing());
        }
        HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
        home.findViewById(R.id.img_back).performClick();
        assertEquals(MainActivity.class.getName(), started(home));
    }

    @Test
    public void withoutAPasswordOnlyTheVoicePasswordOpens() {
        for (String choice : new String[]{"Pincode Password", "Voice Settings", "Email Recovery"}) {
            HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
            // Cleared so that the toast checked next comes from this press and not from an earlier
            // one.
            ShadowToast.reset();
            press(home, choice);
            assertNull(choice, started(home));
            assertEquals("Please Set Password First", ShadowToast.getTextOfLatestToast());
        }
        HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
        press(home, "Voice Password");
        assertEquals(FirstVoiceActivity.class.getName(), started(home));
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's posted button handling run on the main looper before its state is
        // checked.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press shows a new dialog, which getLatestAlertDialog returns.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
