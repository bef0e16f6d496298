/*
 * Shows the voice password stored as "recorded_voice" in "voice_recognition_preference", using an
 * empty string if it is missing. nextPassword then opens AlternatePassword, and back opens a fresh
 * HomeVoiceLockScreen; each path finishes this screen.
 */
package com.obsaria.voicescreen.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obsaria.voicescreen.R;

public class ThanksAndInstruction extends AppCompatActivity {

    SharedPreferences sp;
    private TextView tvShowPass;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_and_instruction);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = ThanksAndInstruction.this;

        sp = getSharedPreferences("voice_recognition_preference", MODE_PRIVATE);
        tvShowPass = findViewById(R.id.tv_yourpass_is);
        // The text is read once in onCreate, so a change made elsewhere shows only when the screen
        // is created again.
        tvShowPass.setText("Your Password is now : \n'" + sp.getString("recorded_voice", "") + "'");
    }


    /**
     * Its public (View) signature is the form a layout onClick attribute needs.
     */
    public void nextPassword(View view) {
        startActivity(new Intent(ThanksAndInstruction.this, AlternatePassword.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // A new home screen is started instead of returning down the back stack, and this screen
        // is then finished.
        startActivity(new Intent(ThanksAndInstruction.this, HomeVoiceLockScreen.class));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
