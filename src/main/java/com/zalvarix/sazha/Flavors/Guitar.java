/*
 * Configures the guitar flavor by setting its flavor key, its ad IDs, a proLink store address and
 * the guitar tuning list from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Guitar extends FlavorData{
    public Guitar(){
        flavor = "guitar";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        proLink = "https://play.google.com/store/apps/developer?id=com.zalvarix.sazha";
        tuningStyles = TuningsDatabase.GUITAR_TUNING_STYLES;
    }
}
