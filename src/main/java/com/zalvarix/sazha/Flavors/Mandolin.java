/*
 * Configures the mandolin flavor by setting its flavor key, its ad IDs and the mandolin tuning
 * list from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Mandolin extends FlavorData{
    public Mandolin(){
        flavor = "mandolin";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.MANDOLIN_TUNING_STYLES;
    }
}
