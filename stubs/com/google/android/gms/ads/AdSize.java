// Stand-in for the ad service's AdSize (an ad service is not rebuilt here): the banner size that
// AdmobWrap asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
