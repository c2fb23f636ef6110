// Stand-in for the AppLovin MAX ads SDK, which is not rebuilt here: a banner that shows nothing.
// There is no ad network to reach, so every load is reported to the listener as failed.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void startAutoRefresh() {
    }

    /** After this no load reaches the listener any more. */
    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        // As from the network, the result comes later, once onCreate has finished.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(null, new MaxError() {});
            }
        });
    }
}
