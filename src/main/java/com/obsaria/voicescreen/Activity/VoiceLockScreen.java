package com.obsaria.voicescreen.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obsaria.voicescreen.R;

import java.util.ArrayList;

/**
 * The lock that ServiceForVoiceLock shows on screen-off. The voice password or the pincode opens
 * it, with the same defaults as the home menu's dialog.
 */
public class VoiceLockScreen extends AppCompatActivity {

    SharedPreferences sp;
    EditText etPincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_lock_screen);
        sp = getSharedPreferences("voice_recognition_preference", MODE_PRIVATE);
        etPincode = findViewById(R.id.et_unlock_pincode);
    }

    public void speakToUnlock(View view) {
        FirstVoiceActivity.listen(this);
    }

    /**
     * Any of the recognizer's phrases may match; a cancelled recognition changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition returns silently, with no sound or toast, unlike a mismatch.
        if (requestCode != FirstVoiceActivity.REQUEST_VOICE || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // With no recorded phrase the expected one is "HELLO"; both sides are trimmed and case is
        // ignored, so " open sesame " matches "Open Sesame".
        String voicePassword = sp.getString("recorded_voice", "HELLO").trim();
        // An OK result without phrases counts as a mismatch.
        if (result != null) {
            for (String phrase : result) {
                if (phrase.trim().equalsIgnoreCase(voicePassword)) {
                    unlock();
                    return;
                }
            }
        }
        reject("Voice Not Matched...");
    }

    public void unlockWithPincode(View view) {
        String pincode = etPincode.getText().toString();
        if (pincode.length() == 0) {
            Toast.makeText(this, "Please Write Your Pincode", Toast.LENGTH_SHORT).show();
        } else if (pincode.equals(sp.getString("alternative_password", "1234"))) {
            unlock();
        } else {
            reject("Pincode Not Matched...");
        }
    }

    private void unlock() {
        HomeVoiceLockScreen.playSound(true);
        // Closes this screen only; the service keeps running, so the next screen-off opens a new
        // lock.
        finish();
    }

    /**
     * The lock stays showing after a reject.
     */
    private void reject(String message) {
        HomeVoiceLockScreen.playSound(false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the lock: only the voice password or the pincode does.
    }
}
