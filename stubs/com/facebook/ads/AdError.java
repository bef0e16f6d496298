// Stand-in for Facebook's ad SDK, which no registry here serves: no ad is ever filled.
package com.facebook.ads;

/**
 * Unlike the SDK's AdError, this carries no error code or message.
 */
public class AdError {

    /** The only answer that the stand-in gives to a load. */
    public static final AdError NO_FILL = new AdError();
}
