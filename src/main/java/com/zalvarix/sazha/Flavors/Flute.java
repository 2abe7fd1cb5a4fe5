/*
 * Configures the flute flavor by setting its flavor key, its ad IDs and the flute tuning list from
 * TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Flute extends FlavorData{
    public Flute(){
        flavor = "flute";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.FLUTE_TUNING_STYLES;
    }
}
