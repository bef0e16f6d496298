// Stand-in for Facebook's ad SDK, which no registry here serves: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;

/** Every load answers "no fill". */
public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails at once, inside loadAd; the real SDK calls back later.
        listener.onError(this, AdError.NO_FILL);
    }
}
