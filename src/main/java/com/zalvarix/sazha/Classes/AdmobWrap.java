/*
 * Shows AdMob ads unless the app is the pro flavor: a smart banner pinned to the bottom of a given
 * RelativeLayout, and an interstitial that is reloaded after each close and limited to one showing
 * per 60 seconds. The pro check and both ad unit IDs are read from AppData's static fields, so
 * AppData.getInstance must have run before construction, or the defaults (false and empty IDs) are
 * used. The owning screen forwards its pause, resume and destroy events to the banner through
 * onPause, onResume and onDestroy.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobWrap {

    private AdView adView = null;
    private InterstitialAd interstitialAd = null;
    private Context context = null;
    /**
     * True from an interstitial showing until coolDownTask runs 60 seconds later, and blocks
     * further showings meanwhile.
     */
    private boolean inCooldown = false;
    /**
     * Copied once from AppData.IS_PRO in the constructor, so later changes to that static are not
     * seen here.
     */
    private boolean isPro = false;

    public AdmobWrap(Context context, RelativeLayout parent){
        this.context = context;
        isPro = AppData.IS_PRO;
        if(!isPro) {
            initAdmobBanner(parent);
            initInterstitial();
        }
    }

    /**
     * Makes the banner visible once an ad has loaded; the other events are ignored.
     */
    AdListener bannerListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            // Set visible your AdView
            adView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
        }

        @Override
        public void onAdOpened()
        {
        }

        @Override
        public void onAdClosed()
        {
        }

        @Override
        public void onAdLeftApplication()
        {
        }
    };

    protected void initAdmobBanner(RelativeLayout parent) {
        // Create an ad.
        adView = new AdView(context);
        // The smart banner size adapts to the screen width, and the view itself is MATCH_PARENT
        // wide and WRAP_CONTENT tall.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppData.ADMOB_BANNER_AD_ID);

        // Add the AdView to the view hierarchy, aligned to the parent's bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(layoutParams);
        parent.addView(adView);
        // Initiate a generic request to load it with an ad.
        adView.setAdListener(bannerListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before this load so that the onAdLoaded callback that shows the
        // banner is not missed.
        adView.loadAd(adRequest);
    }

    AdListener interstitialListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdOpened()
        {
            super.onAdOpened();
        }

        @Override
        public void onAdClosed()
        {
            super.onAdClosed();
            // Loads the next interstitial as soon as one is dismissed, so a later showInterstitial
            // finds one ready.
            requestNewInterstitial();
        }

        @Override
        public void onAdLeftApplication()
        {
            super.onAdLeftApplication();
        }
    };

    protected Handler coolDownHandler;
    /**
     * Ends the cooldown; showInterstitial posts it with a 60000 ms delay.
     */
    protected Runnable coolDownTask = new Runnable() {
        @Override
        public void run() {
            inCooldown = false;
        }
    };

    public void initInterstitial() {
        // The null check keeps a second call from creating another ad and Handler.
        if(isPro==false && interstitialAd == null) {
            // The Handler binds to the calling thread's Looper, which is where coolDownTask later
            // runs.
            coolDownHandler = new Handler();
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AppData.ADMOB_INTERSTITIAL_AD_ID);
            interstitialAd.setAdListener(interstitialListener);
            requestNewInterstitial();
        }
    }

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows only when an ad has finished loading and no cooldown is active, and otherwise does
     * nothing. Example: shown at t=0, a call at t=30 s is skipped, and one at t=61 s shows if a
     * new ad has loaded.
     */
    public void showInterstitial() {
        if(isPro==false) {
            if (interstitialAd.isLoaded() && inCooldown == false) {
                interstitialAd.show();
                // Start the cooldown
                inCooldown = true;
                coolDownHandler.postDelayed(coolDownTask, 60000);
            }
        }
    }

    public void onDestroy() {
        // adView stays null for the pro flavor, hence the null checks here and in onResume and
        // onPause.
        if(adView != null){
            adView.destroy();
        }
    }

    public void onResume() {
        if(adView != null){
            adView.resume();
        }
    }

    public void onPause() {
        if(adView != null){
            adView.pause();
        }
    }

}
