/*
 * Covers the lock from three sides. It tests the home toggle that starts and stops
 * ServiceForVoiceLock and records "service_started", and the screen-off broadcast that the service
 * turns into a VoiceLockScreen start. It also tests VoiceLockScreen's voice and pincode checks
 * with their sounds and toasts.
 */
package com.obsaria.voicescreen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obsaria.voicescreen.Activity.HomeVoiceLockScreen;
import com.obsaria.voicescreen.Activity.VoiceLockScreen;
import com.obsaria.voicescreen.Service.ServiceForVoiceLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsaria.voicescreen.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Test
    public void toggleStartsAndStopsTheLockAndTellsThePasswordsOnce() {
        setPassword("me@example.com");
        // commit writes synchronously, so the home screen opened next reads these values.
        prefs("voice_recognition_preference").edit().putString("recorded_voice", "open sesame")
                .putString("alternative_password", "4321").commit();
        Application app = RuntimeEnvironment.getApplication();
        HomeVoiceLockScreen home = open(HomeVoiceLockScreen.class);
        home.findViewById(R.id.voice_lock_service).performClick();
        assertEquals(ServiceForVoiceLock.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs("voice_recognition_preference").getBoolean("service_started", false));
        // The toggle's dialog must quote both stored passwords, each inside double quotes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String told = ((TextView) dialog.findViewById(R.id.tv_done_pass)).getText().toString();
        assertTrue(told, told.contains("\"open sesame\"") && told.contains("\"4321\""));

        home.findViewById(R.id.voice_lock_service).performClick();
        assertEquals(ServiceForVoiceLock.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs("voice_recognition_preference").getBoolean("service_started", true));
        // A third click starts the service again, yet the count of shown dialogs stays at one, so
        // the passwords are told only on the first start.
        home.findViewById(R.id.voice_lock_service).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void screenOffLocksOnlyWhileTheServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate, which registers the receiver; onStartCommand is not called here.
        ServiceController<ServiceForVoiceLock> service = Robolectric.buildService(ServiceForVoiceLock.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceLockScreen.class.getName(), lock.getComponent().getClassName());
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // destroy() unregisters the receiver, so the next screen-off starts nothing.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void voiceOrPincodeUnlocksAndAWrongOneDoesNot() {
        // Only the voice is stored; with no "alternative_password", the lock accepts the default
        // pincode "1234".
        prefs("voice_recognition_preference").edit().putString("recorded_voice", "Open Sesame").commit();
        // Opened before any sound check, since played reads HomeVoiceLockScreen's static
        // soundPool.
        open(HomeVoiceLockScreen.class);
        VoiceLockScreen lock = open(VoiceLockScreen.class);
        // A near miss: even after trimming and ignoring case, "open says me" differs from "Open
        // Sesame", so the lock rejects it and stays open.
        VoicePasswordTest.speak(lock, "Speak", Activity.RESULT_OK, "open says me");
        assertEquals("Voice Not Matched...", ShadowToast.getTextOfLatestToast());
        assertTrue(SettingsTest.played(R.raw.invalid_pass));
        assertFalse(lock.isFinishing());
        // The second phrase matches once trimmed and compared without case, which shows that any
        // phrase in the list may unlock.
        VoicePasswordTest.speak(lock, "Speak", Activity.RESULT_OK, "open says me", " open sesame ");
        assertTrue(SettingsTest.played(R.raw.pass_accepted));
        assertTrue(lock.isFinishing());

        lock = open(VoiceLockScreen.class);
        // onBackPressed does nothing, so the lock stays.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        press(lock, "Unlock");
        assertEquals("Please Write Your Pincode", ShadowToast.getTextOfLatestToast());
        ((EditText) lock.findViewById(R.id.et_unlock_pincode)).setText("4321");
        // "4321" was never stored in this test, so it is wrong here.
        press(lock, "Unlock");
        assertEquals("Pincode Not Matched...", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        ((EditText) lock.findViewById(R.id.et_unlock_pincode)).setText("1234");
        // The default pincode opens the lock.
        press(lock, "Unlock");
        assertTrue(lock.isFinishing());
    }
}
