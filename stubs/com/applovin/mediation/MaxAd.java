// Stand-in for the AppLovin MAX SDK (not served here): every load fails; no ad content.
package com.applovin.mediation;

public interface MaxAd {
}
