package com.obsaria.voicescreen.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.obsaria.voicescreen.R;

/**
 * The unlock sound switch. It keeps "sound_flag" in "voice_recognition_preference", the file that
 * HomeVoiceLockScreen.playSound reads.
 */
public class Setting_Fragment extends PreferenceFragment {

    Context context;

    /**
     * Android recreates a fragment through this constructor.
     */
    public Setting_Fragment() {
    }

    public Setting_Fragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource, or the switch would bind to the default
        // file, which playSound does not read.
        getPreferenceManager().setSharedPreferencesName("voice_recognition_preference");
        addPreferencesFromResource(R.xml.settings_preferences);
    }
}
