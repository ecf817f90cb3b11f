package app.mediation;

/** Stand-in for the Mobile Ads SDK's mediation callback of an adapter (a type only). */
public interface MediationCallback {
}
