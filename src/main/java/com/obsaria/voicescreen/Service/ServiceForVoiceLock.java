/*
 * Ties a screen-off receiver to the service's lifetime: the receiver is registered in onCreate,
 * removed in onDestroy, and kept alive by a sticky restart.
 */
package com.obsaria.voicescreen.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.obsaria.voicescreen.Activity.VoiceLockScreen;

/**
 * While it runs, every screen-off brings up VoiceLockScreen.
 */
public class ServiceForVoiceLock extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent lock = new Intent(context, VoiceLockScreen.class);
            // The receiver's Context is not an Activity, so starting one from it needs a new task.
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lock);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, and the recreated
        // service registers the receiver again in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
