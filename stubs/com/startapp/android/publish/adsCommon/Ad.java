// Stand-in for StartApp's ad SDK, which no registry here serves: no ad is ever filled.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
