// Stand-in for the AppLovin MAX ads SDK, which is not rebuilt here: an ad that was loaded.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
