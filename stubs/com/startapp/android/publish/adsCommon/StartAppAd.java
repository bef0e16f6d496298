// Stand-in for StartApp's ad SDK, which no registry here serves: no ad is ever filled.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Every load fails, so the ad is never ready and showing it displays nothing. */
public class StartAppAd implements Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        // Fails at once, inside loadAd; the real SDK calls back later.
        listener.onFailedToReceiveAd(this);
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        return false;
    }
}
