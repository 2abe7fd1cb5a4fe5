package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Violin flavor; its tunings come from the VIOL table in TuningsDatabase.
 */
public class Violin extends FlavorData{
    public String flavor = "violin";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.VIOL_TUNING_STYLES;
}
