/*
 * Tests recording of the voice password: FirstVoiceActivity's request to the speech recognizer and
 * what it stores from the answer. It also checks ThanksAndInstruction showing the phrase and
 * leading to AlternatePassword, and a cancelled recognition that stores nothing.
 */
package com.obsaria.voicescreen;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.obsaria.voicescreen.Activity.AlternatePassword;
import com.obsaria.voicescreen.Activity.FirstVoiceActivity;
import com.obsaria.voicescreen.Activity.ThanksAndInstruction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.obsaria.voicescreen.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoicePasswordTest {

    /** Presses the screen's speak button and answers the speech recognizer that it asks. */
    static void speak(Activity screen, String button, int resultCode, String... phrases) {
        press(screen, button);
        // Robolectric records the speak button's startActivityForResult instead of launching a
        // recognizer, and this takes that request.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The answer carries the phrases even for a cancelled result; with no phrases, the list is
        // empty.
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases)));
        // receiveResult delivers the answer to onActivityResult under the request code used when
        // the intent was started.
        shadowOf(screen).receiveResult(asked, resultCode, answer);
    }

    @Test
    public void recordedPhraseIsShownAndLeadsOnToThePincode() {
        FirstVoiceActivity voice = open(FirstVoiceActivity.class);
        // There are two candidates, and only the first, "open sesame", may be stored.
        speak(voice, "Speak", Activity.RESULT_OK, "open sesame", "often sesame");
        assertEquals("open sesame", prefs("voice_recognition_preference").getString("recorded_voice", null));
        assertEquals(ThanksAndInstruction.class.getName(), started(voice));
        assertTrue(voice.isFinishing());

        ThanksAndInstruction thanks = open(ThanksAndInstruction.class);
        TextView shown = thanks.findViewById(R.id.tv_yourpass_is);
        // ThanksAndInstruction shows the stored phrase in single quotes after a line break.
        assertEquals("Your Password is now : \n'open sesame'", shown.getText().toString());
        press(thanks, "Next");
        assertEquals(AlternatePassword.class.getName(), started(thanks));
    }

    @Test
    public void cancelledRecognitionStoresNothing() {
        FirstVoiceActivity voice = open(FirstVoiceActivity.class);
        // RESULT_CANCELED is dropped before the empty phrase list is looked at, which gives the
        // retry toast.
        speak(voice, "Speak", Activity.RESULT_CANCELED);
        assertFalse(prefs("voice_recognition_preference").contains("recorded_voice"));
        assertEquals("No Voice Recorded, Please Try Again", ShadowToast.getTextOfLatestToast());
        // The screen stays open for another attempt.
        assertFalse(voice.isFinishing());
    }
}
