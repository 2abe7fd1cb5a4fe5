/*
 * Configures the saxophone flavor by setting its flavor key, its ad IDs and the saxophone tuning
 * list from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Saxophone extends FlavorData{
    public Saxophone(){
        flavor = "saxophone";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.SAXOPHONE_TUNING_STYLES;
    }
}
