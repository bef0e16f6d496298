// Stand-in for Facebook's ad SDK, which no registry here serves: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    /** A plain view in place of the rendered ad. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
