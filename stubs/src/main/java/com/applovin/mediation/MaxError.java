// Stand-in for the AppLovin MAX ads SDK, which is not rebuilt here: why a load or show failed.
package com.applovin.mediation;

public interface MaxError {
}
