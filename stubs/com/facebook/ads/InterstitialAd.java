// Stand-in for Facebook's ad SDK, which no registry here serves: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;

/** Every load answers "no fill", so there is never an ad to show. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails at once, inside loadAd; the real SDK calls back later.
        listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return isAdLoaded();
    }
}
