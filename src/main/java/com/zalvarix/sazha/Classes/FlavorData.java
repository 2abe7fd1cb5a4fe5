/*
 * Holds the flavor name strings that AppData.setFlavor compares against, plus per-flavor fields
 * (banner and interstitial ad IDs, tuning list, pro link) that default to empty. A flavor name
 * containing _pro, such as guitar_pro, makes setFlavorData turn on IS_PRO.
 */
package com.zalvarix.sazha.Classes;

public class FlavorData {

    public String flavor = "";
    public static final String GUITAR = "guitar";
    public static final String GUITAR_PRO = "guitar_pro";
    public static final String UKULELE = "ukulele";
    public static final String UKULELE_PRO = "ukulele_pro";
    public static final String BANJO = "banjo";
    public static final String MANDOLIN = "mandolin";
    public static final String VIOLIN = "violin";
    public static final String TRUMPET = "trumpet";
    public static final String TROMBONE = "trombone";
    public static final String FLUTE = "flute";
    public static final String BASS = "bass";
    public static final String SAXOPHONE = "saxophone";
    public static final String CLARINET = "clarinet";
    public static final String INSTRUMENT = "instrument";

    public String admobBannerID = "";
    public String admobInterstitialID = "";
    public TuningObj[] tuningStyles = {};
    public String proLink = "";

}
