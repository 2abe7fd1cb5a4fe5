package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Banjo flavor; its tunings come from the banjo table in TuningsDatabase.
 */
public class Banjo extends FlavorData{
    public String flavor = "banjo";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.BANJO_TUNING_STYLES;
}
