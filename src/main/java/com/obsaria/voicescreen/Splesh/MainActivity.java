package com.obsaria.voicescreen.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obsaria.voicescreen.Activity.HomeVoiceLockScreen;
import com.obsaria.voicescreen.R;

/**
 * The launcher: its start button leads into the home menu, whose back arrow returns here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void start(View view) {
        startActivity(new Intent(MainActivity.this, HomeVoiceLockScreen.class));
        // Finishing keeps the launcher out of the back stack, so home's back arrow starts it anew.
        finish();
    }
}
