/*
 * Overwrites the stored pincode with a non-empty new one and returns to HomeVoiceLockScreen; back
 * returns there without saving.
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
 * Reached after the recovery email matched: sets a new keypad password.
 */
public class CreateNewPassword extends AppCompatActivity {

    EditText etNewPincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_password);
        etNewPincode = findViewById(R.id.et_new_pincode);
    }

    public void saveNewPassword(View view) {
        // The raw text length is tested, so whitespace-only input passes this check.
        if (etNewPincode.getText().length() == 0) {
            Toast.makeText(this, "Please Write Your New Pincode", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only "alternative_password" changes: the recovery email and IS_PASSWORD_SET in
        // "com.obsaria.voicescreen" stay as AlternatePassword left them. VoiceLockScreen reads the
        // key on every attempt, so its next pincode check uses the new value.
        getSharedPreferences("voice_recognition_preference", MODE_PRIVATE).edit()
                .putString("alternative_password", etNewPincode.getText().toString()).apply();
        startActivity(new Intent(CreateNewPassword.this, HomeVoiceLockScreen.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(CreateNewPassword.this, HomeVoiceLockScreen.class));
        finish();
    }
}
