/*
 * Collects the keypad pincode and the recovery email and refuses either when empty. It writes the
 * pincode to "voice_recognition_preference" and the email plus the set flag to
 * "com.obsaria.voicescreen", then returns to HomeVoiceLockScreen. Back also returns there but
 * saves nothing.
 */
package com.obsaria.voicescreen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obsaria.voicescreen.R;

/**
 * Sets the keypad password and the recovery email, which completes the setup: IS_PASSWORD_SET
 * opens the home menu's other choices.
 */
public class AlternatePassword extends AppCompatActivity {

    EditText etPincode, etRecoveryEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternate_password);
        etPincode = findViewById(R.id.et_pincode);
        etRecoveryEmail = findViewById(R.id.et_recovery_email);
    }

    public void savePassword(View view) {
        String pincode = etPincode.getText().toString();
        String email = etRecoveryEmail.getText().toString();
        // The checks run in order, so with both fields empty only the pincode toast appears. Only
        // zero-length text is refused, so a pincode made of spaces is saved.
        if (pincode.length() == 0) {
            Toast.makeText(this, "Please Write Your Pincode", Toast.LENGTH_SHORT).show();
        } else if (email.length() == 0) {
            Toast.makeText(this, "Please Write Your Recover Email", Toast.LENGTH_SHORT).show();
        } else {
            // VoiceLockScreen reads this key on each pincode attempt and falls back to "1234"
            // until it is written.
            getSharedPreferences("voice_recognition_preference", MODE_PRIVATE).edit()
                    .putString("alternative_password", pincode).apply();
            getSharedPreferences("com.obsaria.voicescreen", MODE_PRIVATE).edit()
                    .putString("EMAIL_PASS", email).putBoolean("IS_PASSWORD_SET", true).apply();
            startActivity(new Intent(AlternatePassword.this, HomeVoiceLockScreen.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(AlternatePassword.this, HomeVoiceLockScreen.class));
        finish();
    }
}
