/*
 * Starts the platform speech recognizer through listen. When the answer arrives, it keeps the top
 * phrase as the voice password and moves on to ThanksAndInstruction. VoiceLockScreen reuses listen
 * and REQUEST_VOICE, so both screens send the same request and recognize their own answer by the
 * same code. A cancelled or empty recognition leaves the stored phrase untouched and keeps this
 * screen open for another try.
 */
package com.obsaria.voicescreen.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.obsaria.voicescreen.R;

import java.util.ArrayList;

/**
 * Records the voice password with the speech recognizer and stores its first phrase as
 * "recorded_voice" in "voice_recognition_preference".
 */
public class FirstVoiceActivity extends AppCompatActivity {

    /**
     * Request code that both this screen and VoiceLockScreen check in onActivityResult.
     */
    static final int REQUEST_VOICE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_voice);
    }

    public void recordVoice(View view) {
        listen(this);
    }

    /**
     * Asks the speech recognizer for a phrase; its answer comes to the activity's onActivityResult.
     */
    static void listen(Activity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        activity.startActivityForResult(intent, REQUEST_VOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VOICE) {
            return;
        }
        // A cancelled result or a missing Intent becomes null here and joins the empty-list case
        // below.
        ArrayList<String> result = resultCode == RESULT_OK && data != null
                ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
        if (result == null || result.isEmpty()) {
            Toast.makeText(this, "No Voice Recorded, Please Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phrase is stored as spoken, with its case and spaces; VoiceLockScreen trims both
        // sides and ignores case when it compares.
        getSharedPreferences("voice_recognition_preference", MODE_PRIVATE).edit()
                .putString("recorded_voice", result.get(0)).apply();
        startActivity(new Intent(FirstVoiceActivity.this, ThanksAndInstruction.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(FirstVoiceActivity.this, HomeVoiceLockScreen.class));
        finish();
    }
}
