/*
 * Configures the generic instrument flavor by setting its flavor key and ad IDs; it reuses the
 * guitar tuning list.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Instrument extends FlavorData{
    public Instrument(){
        flavor = "instrument";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.GUITAR_TUNING_STYLES;
    }
}
