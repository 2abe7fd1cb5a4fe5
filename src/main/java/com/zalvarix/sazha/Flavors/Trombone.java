package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Trombone flavor; it uses the shared trombone and horn tuning table.
 */
public class Trombone extends FlavorData{
    public String flavor = "trombone";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.TROMBONE_HORN_TUNING_STYLES;
}
