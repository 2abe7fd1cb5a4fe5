/*
 * Configures the violin flavor by setting its flavor key and ad IDs; it uses the VIOL tuning list
 * from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Violin extends FlavorData{
    public Violin(){
        flavor = "violin";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.VIOL_TUNING_STYLES;
    }
}
