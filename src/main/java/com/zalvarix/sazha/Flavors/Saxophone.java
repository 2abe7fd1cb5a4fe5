package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Saxophone flavor; its tunings come from the saxophone table in TuningsDatabase.
 */
public class Saxophone extends FlavorData{
    public String flavor = "saxophone";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.SAXOPHONE_TUNING_STYLES;
}
