package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Generic instrument flavor; it reuses the guitar tuning table from TuningsDatabase.
 */
public class Instrument extends FlavorData{
    public String flavor = "instrument";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.GUITAR_TUNING_STYLES;
}
