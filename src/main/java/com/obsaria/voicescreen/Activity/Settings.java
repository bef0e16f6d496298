/*
 * Shows Setting_Fragment in preference_root below a banner ad. The banner tries Facebook first and
 * falls back to StartApp on an error. Back finishes this screen and opens a fresh
 * HomeVoiceLockScreen, because the home screen finished itself when it opened this one.
 */
package com.obsaria.voicescreen.Activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.obsaria.voicescreen.Common.CommonUtilities;
import com.obsaria.voicescreen.Fragment.Setting_Fragment;
import com.obsaria.voicescreen.R;
import com.startapp.android.publish.ads.banner.Banner;

public class Settings extends Activity {

    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mcontext = Settings.this;

        // The banner request starts before the fragment is added; the ad is inserted only later,
        // from a callback.
        BannerAdd();
        // The fragment receives this activity through its constructor. A recreated screen
        // already holds the restored fragment.
        if (savedInstanceState == null) {
            Setting_Fragment settingFragment = new Setting_Fragment(Settings.this);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.preference_root, settingFragment);
            ft.commit();
        }
        // Applies a fade in and fade out as this screen opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Finishes and then starts a new HomeVoiceLockScreen, since the previous one is no longer on
     * the back stack.
     */
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        startActivity(new Intent(Settings.this, HomeVoiceLockScreen.class));
    }


    /**
     * Uses the same home-screen banner key as HomeVoiceLockScreen. A loaded Facebook banner or, on
     * an error, a StartApp banner goes into adViewContainer, and any setup exception is ignored.
     */
    private void BannerAdd() {

        try {

            final RelativeLayout BannerContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(mcontext, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to a StartApp banner when the Facebook banner fails
                    Banner startAppBanner = new Banner(mcontext);
                    BannerContainer.addView(startAppBanner);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            adView.loadAd();
        } catch (Exception e) {

        }
    }




}
