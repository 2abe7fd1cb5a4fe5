/*
 * Configures the banjo flavor by setting its flavor key, its ad IDs and the banjo tuning list from
 * TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Banjo extends FlavorData{
    public Banjo(){
        flavor = "banjo";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.BANJO_TUNING_STYLES;
    }
}
