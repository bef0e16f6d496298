package com.obsaria.voicescreen.Common;

/**
 * Values shared by the screens: the destination chosen on the home menu and the ad placement ids.
 */
public class CommonUtilities {

    /**
     * The home menu's choice (1 to 5), read once the interstitial ad closes or is skipped.
     */
    public static int ADFlag = 0;

    // Placeholder ids: the ad networks behind them are stand-ins here.
    public static String TestDeviceFB = "test-device";
    /**
     * These are mutable statics: a reassignment lasts for the whole process.
     */
    public static String BG_Intertitial_KEY = "interstitial-placement";
    public static String BG_BANNER_ON_HOME = "banner-placement";
    public static String BG_Native_KEY = "native-placement";
}
