package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Bass flavor; its tunings come from the guitar bass table in TuningsDatabase.
 */
public class Bass extends FlavorData{
    public String flavor = "bass";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public TuningObj[] tuningStyles = TuningsDatabase.GUITAR_BASS_TUNING_STYLES;
}
