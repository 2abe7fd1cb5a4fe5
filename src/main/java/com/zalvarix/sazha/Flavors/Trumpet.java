package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Trumpet flavor; its tunings come from the trumpet table in TuningsDatabase.
 */
public class Trumpet extends FlavorData{
    public String flavor = "trumpet";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.TRUMPET_TUNING_STYLES;
}
