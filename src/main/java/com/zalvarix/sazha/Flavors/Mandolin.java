package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Mandolin flavor; its tunings come from the mandolin table in TuningsDatabase.
 */
public class Mandolin extends FlavorData{
    public String flavor = "mandolin";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.MANDOLIN_TUNING_STYLES;
}
