/*
 * Tests the Settings screen's sound switch against HomeVoiceLockScreen.playSound, reading what the
 * home menu's SoundPool played through Robolectric's shadow. It also checks that recreating
 * Settings leaves a single preference list.
 */
package com.obsaria.voicescreen;

import android.media.SoundPool;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.ViewGroup;

import com.obsaria.voicescreen.Activity.HomeVoiceLockScreen;
import com.obsaria.voicescreen.Activity.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.obsaria.voicescreen.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Whether the home menu's sound pool has played the raw sound. */
    static boolean played(int sound) {
        // soundPool is a static field of HomeVoiceLockScreen and is read by reflection.
        SoundPool pool = ReflectionHelpers.getStaticField(HomeVoiceLockScreen.class, "soundPool");
        return shadowOf(pool).wasResourcePlayed(sound);
    }

    @Test
    public void soundSwitchDecidesWhetherUnlockAttemptsPlay() {
        setPassword("me@example.com");
        open(HomeVoiceLockScreen.class);
        Settings settings = open(Settings.class);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.preference_root);
        SwitchPreference sound = (SwitchPreference) fragment.findPreference("sound_flag");
        // The switch starts on.
        assertTrue(sound.isChecked());

        // setChecked stores "sound_flag" at once, so playSound sees it without leaving Settings.
        sound.setChecked(false);
        HomeVoiceLockScreen.playSound(true);
        HomeVoiceLockScreen.playSound(false);
        // With the switch off, neither outcome plays.
        assertFalse(played(R.raw.pass_accepted) || played(R.raw.invalid_pass));

        sound.setChecked(true);
        HomeVoiceLockScreen.playSound(false);
        // Only the failure sound was requested, so pass_accepted must stay unplayed.
        assertTrue(played(R.raw.invalid_pass));
        assertFalse(played(R.raw.pass_accepted));

        settings.onBackPressed();
        assertEquals(HomeVoiceLockScreen.class.getName(), started(settings));
    }

    @Test
    public void rotatedSettingsShowOneList() {
        // recreate() destroys and rebuilds the activity the way a rotation does, restoring any
        // fragment it had.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().recreate().get();
        // Exactly one child means the restored fragment was not joined by a second copy.
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.preference_root)).getChildCount());
    }
}
