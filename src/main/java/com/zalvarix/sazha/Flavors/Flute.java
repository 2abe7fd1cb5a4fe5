package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Flute flavor; its tunings come from the flute table in TuningsDatabase.
 */
public class Flute extends FlavorData{
    public String flavor = "flute";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.FLUTE_TUNING_STYLES;
}
