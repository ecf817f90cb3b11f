package com.google.ads.mediation;

/** Stand-in for the Mobile Ads SDK's AdMob mediation adapter base (a type only). */
public abstract class AbstractAdViewAdapter {
}
