/*
 * Configures the clarinet flavor by setting its flavor key, its ad IDs and the clarinet tuning
 * list from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Clarinet extends FlavorData{
    public Clarinet(){
        flavor = "clarinet";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.CLARINET_TUNING_STYLES;
    }
}
