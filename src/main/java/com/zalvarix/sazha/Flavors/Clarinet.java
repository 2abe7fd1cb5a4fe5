package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Clarinet flavor; its tunings come from the clarinet table in TuningsDatabase.
 */
public class Clarinet extends FlavorData{
    public String flavor = "clarinet";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.CLARINET_TUNING_STYLES;
}
