// Stand-in for the AppLovin MAX ads SDK, which is not rebuilt here: an interstitial that never
// becomes ready. There is no ad network to reach, so every load is reported as failed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError() {});
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** After this no load reaches the listener any more. */
    public void destroy() {
        listener = null;
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
