/*
 * Configures the trumpet flavor by setting its flavor key, its ad IDs and the trumpet tuning list
 * from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Trumpet extends FlavorData{
    public Trumpet(){
        flavor = "trumpet";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.TRUMPET_TUNING_STYLES;
    }
}
