/*
 * Configures the trombone flavor by setting its flavor key and ad IDs; it uses the shared
 * trombone/horn tuning list.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;

public class Trombone extends FlavorData{
    public Trombone(){
        flavor = "trombone";
        admobBannerID = "YOUR_ADMOB_BANNER_ID";
        admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
        tuningStyles = TuningsDatabase.TROMBONE_HORN_TUNING_STYLES;
    }
}
