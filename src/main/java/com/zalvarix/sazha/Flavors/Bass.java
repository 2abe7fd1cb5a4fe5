/*
 * Configures the bass flavor by setting its flavor key, its ad IDs and the guitar-bass tuning list
 * from TuningsDatabase.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Bass extends FlavorData{
    public Bass(){
        flavor = "bass";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.GUITAR_BASS_TUNING_STYLES;
    }
}
