/*
 * Resolves the launcher activity through the package manager's launch intent instead of naming a
 * class, and builds it with that intent. It then walks the view tree and checks that the activity
 * is MainActivity with a "Start" label.
 */
package com.obsaria.voicescreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsaria.voicescreen.Splesh.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/**
 * Starts the app as Android does, on Robolectric: the activity that the manifest marks
 * MAIN/LAUNCHER, and prints the texts that it shows. The README's start command runs this alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's class name is loaded reflectively and must be an Activity subclass, or
        // asSubclass throws ClassCastException.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.print(shown);
        assertTrue(activity instanceof MainActivity);
        // Each text ends with a newline, so this matches a label that is exactly "Start" or ends
        // in it.
        assertTrue(shown.toString().contains("Start\n"));
    }

    private static void texts(View view, StringBuilder shown) {
        // isShown needs the view and all its ancestors to be visible, so hidden labels are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in order and depth first, so the output follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
