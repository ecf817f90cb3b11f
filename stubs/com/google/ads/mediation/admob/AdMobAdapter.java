package com.google.ads.mediation.admob;

/**
 * Declaration standing for the Mobile Ads SDK's AdMob mediation adapter (play-services-ads is not
 * served here): only its class name is used, as the key of the network extras bundle.
 */
public final class AdMobAdapter {
}
