package app.media;

/** Stand-in for the Mobile Ads SDK's ad details passed to listeners (a type only). */
public class AdDetails {
}
