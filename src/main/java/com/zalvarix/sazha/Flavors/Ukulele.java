/*
 * Configures the ukulele flavor by setting its flavor key, its ad IDs, a proLink store address and
 * the ukulele tuning list from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Ukulele extends FlavorData{
    public Ukulele(){
        flavor = "ukulele";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        proLink = "https://play.google.com/store/apps/details?id=com.zalvarix.sazha";
        tuningStyles = TuningsDatabase.UKULELE_TUNING_STYLES;
    }
}
