// Stand-in for the ad service's banner view (an ad service is not rebuilt here): an empty view
// that serves no ad, so loadAd tells its listener that loading failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // 3: no ad to serve.
        listener.onAdFailedToLoad(3);
    }

    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }
}
