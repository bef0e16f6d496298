/*
 * Helpers that let tests act like a user on Robolectric. They build a resumed activity, click a
 * control found by its text and flush the main looper. They also read which activity was started
 * and reach the app's preference files.
 */
package com.obsaria.voicescreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do on the screens: start one, press a control by its text, read the result. */
class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches a substring and ignores case, and the first hit is the one
        // used.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View control = found.get(0);
        // A label often sits inside a clickable layout, so the walk climbs to the first clickable
        // ancestor.
        while (!control.isClickable()) {
            control = (View) control.getParent();
        }
        control.performClick();
        // A click may post work, such as dialogs or navigation, which idle runs before the caller
        // checks.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started last, or null. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void setPassword(String email) {
        // commit finishes synchronously, so the next screen sees the set flag and the email.
        prefs("com.obsaria.voicescreen").edit().putBoolean("IS_PASSWORD_SET", true).putString("EMAIL_PASS", email).commit();
    }
}
