/*
 * Serves as the home menu of the voice lock app. Each menu tap stores a route number in the static
 * CommonUtilities.ADFlag and then tries to show an interstitial ad; the next screen opens only
 * when that ad closes, or at once if no ad is ready. showIntertitialAD prefers a loaded Facebook
 * interstitial, then a ready StartApp one, which is only loaded after the Facebook one reports an
 * error. The toggle starts or stops ServiceForVoiceLock and records that in "service_started",
 * which checkService reads on every resume to redraw the toggle. Static fields let other screens
 * call playSound once an onCreate has built the sound pool.
 */
package com.obsaria.voicescreen.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.obsaria.voicescreen.Common.CommonUtilities;
import com.obsaria.voicescreen.Common.ExitDialog;
import com.obsaria.voicescreen.R;
import com.obsaria.voicescreen.Service.ServiceForVoiceLock;
import com.obsaria.voicescreen.Splesh.MainActivity;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class HomeVoiceLockScreen extends AppCompatActivity implements View.OnClickListener {

    private static int passAcceptedSound;
    private static int invalidPassSound;
    /**
     * Static so the static playSound can reach it. It is built with a limit of one stream, so a
     * new sound takes the place of one still playing.
     */
    private static SoundPool soundPool;
    ImageView back;
    LinearLayout voicepassword, keypadpassword, voicesetting,email_recovery;
    ToggleButton voice_lock_service;
    public static final Integer[] backgroundImages =
            {
                    R.drawable.bg0,
                    R.drawable.bg1,
                    R.drawable.bg2,
                    R.drawable.bg3,
                    R.drawable.bg4,
                    R.drawable.bg5,
                    R.drawable.bg6,
                    R.drawable.bg_7,
                    R.drawable.bg8,
                    R.drawable.bg9,
            };
    SharedPreferences spVoiceLockScreen;
    /**
     * Opens the same preferences file as spVoiceLockScreen, but static, so that the static
     * playSound can read "sound_flag" without an instance.
     */
    public static SharedPreferences spVoiceLockScreen2;
    private StartAppAd startAppAd;
    private Context mcontext;
    Context context;
    /**
     * Static and replaced by each call to loadFBInterstitialAd, so showIntertitialAD always checks
     * the ad from the latest onCreate.
     */
    private static InterstitialAd interstitialAd;
    Handler handler = new Handler();
    public static boolean fbshowss = false;
    Handler handler1 = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (fbshowss) {
            }
        }
    };
    public static boolean fbshowss1 = false;
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (fbshowss1) {

            }
        }
    };
    private LinearLayout adView;
    private SharedPreferences sharedPreferences;
    Animation animation;
    private FrameLayout nativeAdContainer;
    private NativeAd nativeAd;
    LinearLayout previews;
    FrameLayout frameLayout;
    /**
     * Points at the most recently created home screen; the first-activation dialog in onResume is
     * built on it.
     */
    public static Context homeContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_voice_lock_screen);

        // The SDK is initialised and the test device is registered before any ad below is created
        // or loaded.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // Two files are used. "com.obsaria.voicescreen" holds IS_PASSWORD_SET, and
        // "voice_recognition_preference" holds the service state and the passwords shown in the
        // dialog.
        sharedPreferences = getSharedPreferences("com.obsaria.voicescreen", Context.MODE_PRIVATE);
        spVoiceLockScreen = getSharedPreferences("voice_recognition_preference", Context.MODE_PRIVATE);
        spVoiceLockScreen2 = getSharedPreferences("voice_recognition_preference", Context.MODE_PRIVATE);
        animation = AnimationUtils.loadAnimation(this, R.anim.imageview_clicked);

        context = HomeVoiceLockScreen.this;
        mcontext = HomeVoiceLockScreen.this;
        homeContext = HomeVoiceLockScreen.this;

        // Views must be bound here, because onResume, which always follows onCreate, uses
        // voice_lock_service at once.
        bindview();

        // An exception from any ad setup is printed and onCreate carries on, so the sound pool
        // below is still created.
        try {
            loadFBInterstitialAd();
            BannerAdd();
            // frameLayout and the native ad container both refer to the same BannerContainer view.
            frameLayout = findViewById(R.id.BannerContainer);
            loadNativeAd(mcontext);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // load returns the sound IDs that playSound uses, and playSound skips an ID of zero.
        // The pool of an earlier home screen is released before it is replaced.
        if (soundPool != null) soundPool.release();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        passAcceptedSound = soundPool.load(this, R.raw.pass_accepted, 0);
        invalidPassSound = soundPool.load(this, R.raw.invalid_pass, 0);
    }

    /**
     * Binds the six menu views and sends all of their clicks to this activity's onClick.
     */
    private void bindview() {
        back = findViewById(R.id.img_back);
        back.setOnClickListener(this);

        voicepassword = findViewById(R.id.voicepassword);
        voicepassword.setOnClickListener(this);

        keypadpassword = findViewById(R.id.keypadpassword);
        keypadpassword.setOnClickListener(this);

        voicesetting = findViewById(R.id.voicesetting);
        voicesetting.setOnClickListener(this);

        email_recovery = findViewById(R.id.email_recovery);
        email_recovery.setOnClickListener(this);

        voice_lock_service = findViewById(R.id.voice_lock_service);
        voice_lock_service.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The route number is stored before the ad is shown because the ad callbacks later call
        // callNextActivityAfterAD with no argument: 1 goes back to MainActivity, 2 to voice
        // password, 3 to pincode, 4 to settings, 5 to email recovery.
        switch (id) {
            case R.id.img_back:
                CommonUtilities.ADFlag = 1;
                showIntertitialAD();
                break;
            // The voice password route is the only one open while IS_PASSWORD_SET is false; routes
            // 3 to 5 show a toast instead of navigating.
            case R.id.voicepassword:
                CommonUtilities.ADFlag = 2;
                showIntertitialAD();

                break;
            case R.id.keypadpassword:
                if (sharedPreferences.getBoolean("IS_PASSWORD_SET", false)) {
                    CommonUtilities.ADFlag = 3;
                    showIntertitialAD();
                } else {
                    Toast.makeText(this, "Please Set Password First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.voicesetting:
                if (sharedPreferences.getBoolean("IS_PASSWORD_SET", false)) {
                    CommonUtilities.ADFlag = 4;
                    showIntertitialAD();
                } else {
                    Toast.makeText(this, "Please Set Password First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.email_recovery:
                if (sharedPreferences.getBoolean("IS_PASSWORD_SET", false)) {
                    CommonUtilities.ADFlag = 5;
                    showIntertitialAD();
                } else {
                    Toast.makeText(this, "Please Set Password First", Toast.LENGTH_SHORT).show();
                }
                break;


            // A click here only warns when no password is set; starting and stopping the service
            // is done by the checked-change listener attached in onResume.
            case R.id.voice_lock_service:
                if (!sharedPreferences.getBoolean("IS_PASSWORD_SET", false)) {
                    Toast.makeText(this, "Please Set Password First", Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached only once a password exists. Until then the toggle has no
        // listener, and this toast appears on every resume.
        if (sharedPreferences.getBoolean("IS_PASSWORD_SET", false)) {
            voice_lock_service.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The flag is checked again because the listener outlives this resume; an
                    // uncheck, or a check with no password, falls into the stop branch.
                    if (b && sharedPreferences.getBoolean("IS_PASSWORD_SET", false)) {
                        voice_lock_service.setBackgroundResource(R.drawable.activate_lockscreen);
                        Intent intent = new Intent(HomeVoiceLockScreen.this, ServiceForVoiceLock.class);
                        startService(intent);

                        spVoiceLockScreen.edit().putBoolean("service_started", true).apply();

                        // "pass_set_or_not" defaults to true and is set to false once the dialog
                        // is shown, so the dialog appears only on the first activation.
                        if (spVoiceLockScreen.getBoolean("pass_set_or_not", true)) {

                            final Dialog dialog = new Dialog(homeContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setContentView(R.layout.pass_dialog);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            TextView tvShowPass = dialog.findViewById(R.id.tv_done_pass);
                            // Shows the stored voice and pincode passwords, falling back to the
                            // literals HELLO and 1234 when those keys are absent.
                            tvShowPass.setText("YOUR VOICE PASSWORD IS : \"" + spVoiceLockScreen.getString("recorded_voice", "HELLO") + "\"" + "\n\n YOUR PINCODE PASSWORD IS : \"" + spVoiceLockScreen.getString("alternative_password", "1234") + "\"\n\n YOU CAN CHANGE YOUR VOICE PASSWORD & KEYPAD PASSWORD FROM `VOICE PASSWORD` & `PINCODE PASSWORD` OPTIONS !" + "\n\nNOTE: THIS SMART VOICE LOCK SCREEN WORKS PERFECTLY WHILE YOU ARE CONNECTED TO INTERNET !");
                            TextView btnDonePass = dialog.findViewById(R.id.btn_done_pass);
                            btnDonePass.setText("Yeah, I`ve Got it");
                            btnDonePass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                            spVoiceLockScreen.edit().putBoolean("pass_set_or_not", false).apply();

                        }

                    } else {
                        // Unchecking stops the service and clears "service_started", so the next
                        // checkService draws the inactive image.
                        voice_lock_service.setBackgroundResource(R.drawable.deactivate_lockscreen);
                        stopService(new Intent(HomeVoiceLockScreen.this, ServiceForVoiceLock.class));
                        spVoiceLockScreen.edit().putBoolean("service_started", false).apply();
                    }

                }
            });
        } else {
            Toast.makeText(this, "Please Set Password First", Toast.LENGTH_SHORT).show();
        }

        // This runs after the listener is attached, so setChecked can fire it. For example, with
        // "service_started" true and the toggle unchecked, setChecked(true) calls the listener
        // with true, which starts the service again.
        checkService();

        handler.postDelayed(runnable, 4000);
        handler1.postDelayed(runnable1, 4000);
    }

    /**
     * Redraws the toggle from "service_started", which defaults to false, so a fresh install shows
     * the inactive image.
     */
    private void checkService() {
        if (spVoiceLockScreen.getBoolean("service_started", false)) {
            voice_lock_service.setBackgroundResource(R.drawable.activate_lockscreen);
            voice_lock_service.setChecked(true);
        } else {
            voice_lock_service.setBackgroundResource(R.drawable.deactivate_lockscreen);
            voice_lock_service.setChecked(false);
        }
    }

    /**
     * Plays the accept or reject sound unless "sound_flag" is false (it defaults to on). It plays
     * at volume 1 on both channels, priority 0, with no loop and normal rate. If it is called
     * before any onCreate has set soundPool and spVoiceLockScreen2, the NullPointerException is
     * printed and no sound plays.
     */
    public static void playSound(boolean isPassAccepted) {
        try {
            if (spVoiceLockScreen2.getBoolean("sound_flag", true)) {
                if (isPassAccepted) {
                    if (passAcceptedSound != 0)
                        soundPool.play(passAcceptedSound, 1, 1, 0, 0, 1);
                } else {
                    if (invalidPassSound != 0)
                        soundPool.play(invalidPassSound, 1, 1, 0, 0, 1);
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * The exit dialog is shown instead of the default back behaviour, so this screen is not
     * finished here.
     */
    public void onBackPressed() {
        ExitDialog dialog = new ExitDialog(this);
        dialog.show();
    }

    /**
     * Creates a new Facebook interstitial for this screen. Its dismiss callback navigates by
     * ADFlag, and its error callback loads the StartApp ad as a second source for
     * showIntertitialAD.
     */
    public void loadFBInterstitialAd() {

        interstitialAd = new InterstitialAd(mcontext, CommonUtilities.BG_Intertitial_KEY);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callNextActivityAfterAD();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                StartAppLoadAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();


    }

    /**
     * Called only from the Facebook error callback, so startAppAd stays null until that error;
     * showIntertitialAD checks for null before using it.
     */
    private void StartAppLoadAds() {
        startAppAd = new StartAppAd(mcontext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }

    /**
     * Navigation happens in adHidden; the other three callbacks only log.
     */
    private void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                callNextActivityAfterAD();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
            }
        });
    }

    /**
     * Tries three sources in order: a loaded Facebook ad, a ready StartApp ad, then direct
     * navigation. If any step throws, the trace is printed and the screen stays where it is.
     */
    public void showIntertitialAD() {
        try {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else if (startAppAd != null && startAppAd.isReady()) {
                StartAppShowAds();
            } else {
                callNextActivityAfterAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the screen for the stored route and finishes this one; for example, ADFlag 4 opens
     * Settings. Any value outside 1 to 5 leaves the screen as it is.
     */
    private void callNextActivityAfterAD() {
        if (CommonUtilities.ADFlag == 1) {
            startActivity(new Intent(HomeVoiceLockScreen.this, MainActivity.class));
            finish();
        } else if (CommonUtilities.ADFlag == 2) {
            startActivity(new Intent(HomeVoiceLockScreen.this, FirstVoiceActivity.class));
            finish();
        } else if (CommonUtilities.ADFlag == 3) {
            startActivity(new Intent(HomeVoiceLockScreen.this, AlternatePassword.class));
            finish();
        } else if (CommonUtilities.ADFlag == 4) {
            startActivity(new Intent(HomeVoiceLockScreen.this, Settings.class));
            finish();
        } else if (CommonUtilities.ADFlag == 5) {
            startActivity(new Intent(HomeVoiceLockScreen.this, Recovery_Password_Activity.class));
            finish();
        }
    }


    /**
     * The Facebook banner is added to adViewContainer only after it loads. On an error a StartApp
     * banner is added instead, and exceptions during setup are ignored.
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

    /**
     * When the ad loads, it is rendered at the HEIGHT_300 type into BannerContainer. A failure is
     * only logged, so the container stays empty.
     */
    public void loadNativeAd(final Context context) {
        try {
            nativeAdContainer = findViewById(R.id.BannerContainer);
            final NativeAd nativeAd = new NativeAd(context, CommonUtilities.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("Native Ad", "Failed !!");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    nativeAdContainer.addView(adView);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });
            // Request an ad
            nativeAd.loadAd();


        } catch (Exception e) {

        }
    }
}
