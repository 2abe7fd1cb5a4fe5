package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Ukulele flavor with ukulele tunings. Like Guitar, it also carries a proLink store page.
 */
public class Ukulele extends FlavorData{
    public String flavor = "ukulele";
    public String admobBannerID = "YOUR_ADMOB_BANNER_ID";
    public String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public String proLink = "https://play.google.com/store/apps/details?id=com.zalvarix.sazha";
    public TuningObj[] tuningStyles = TuningsDatabase.UKULELE_TUNING_STYLES;
}
