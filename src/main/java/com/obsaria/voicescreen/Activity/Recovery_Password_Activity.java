/*
 * Lets the user reach CreateNewPassword by typing the recovery email saved as EMAIL_PASS in
 * "com.obsaria.voicescreen". Empty input and a mismatch each give a toast and keep the screen
 * open. A match sets "recorded_voice_stored" to true in that same file and replaces this screen
 * with CreateNewPassword. The on-screen back arrow only finishes this screen, while the system
 * back key opens a fresh HomeVoiceLockScreen.
 */
package com.obsaria.voicescreen.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obsaria.voicescreen.R;

public class Recovery_Password_Activity extends AppCompatActivity implements View.OnClickListener {
    ImageView back;
    Button recoveremail_done;
    EditText recoveremail;
    String compairemail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery__password_);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bindview();
    }

    private void bindview() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        recoveremail = findViewById(R.id.recoveremail);
        recoveremail_done = findViewById(R.id.recoveremail_done);
        recoveremail_done.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.recoveremail_done) {
            // Empty input is rejected here, before any comparison is made.
            if (recoveremail.getText().length() != 0) {
                compairemail = recoveremail.getText().toString();
                SharedPreferences spManageSplash = getSharedPreferences("com.obsaria.voicescreen", MODE_PRIVATE);
                // This is an exact, case-sensitive match against EMAIL_PASS in
                // "com.obsaria.voicescreen", the same file that holds IS_PASSWORD_SET.
                if (spManageSplash.getString("EMAIL_PASS", "").equals(compairemail)) {
                    SharedPreferences.Editor editor = spManageSplash.edit();
                    editor.putBoolean("recorded_voice_stored", true);
                    editor.apply();
                    editor.commit();
                    startActivity(new Intent(Recovery_Password_Activity.this, CreateNewPassword.class));
                    finish();
                } else {
                    Toast.makeText(this, "Email Not Matched...", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please Write Your Recover Email", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A new home screen is started because the home screen finishes itself whenever it
        // navigates away.
        startActivity(new Intent(Recovery_Password_Activity.this, HomeVoiceLockScreen.class));
        finish();
    }
}
