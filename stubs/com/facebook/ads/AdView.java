// Stand-in for Facebook's ad SDK, which no registry here serves: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view; every load answers "no fill". */
public class AdView extends View implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The error arrives at once, inside loadAd, unlike the real SDK, which answers later after
        // a network request.
        listener.onError(this, AdError.NO_FILL);
    }
}
