// Stand-in for the ad service's AdListener (an ad service is not rebuilt here): the callbacks an
// ad sends to the app, all empty until the app overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
