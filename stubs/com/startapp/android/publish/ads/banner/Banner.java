// Stand-in for StartApp's ad SDK, which no registry here serves: no ad is ever filled.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/** A plain view in place of the banner. */
public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
