// Stand-in for the ad service's AdRequest (an ad service is not rebuilt here): a request that
// carries nothing, since no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
