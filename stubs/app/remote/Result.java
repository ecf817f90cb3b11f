package app.remote;

/** Stand-in for the Mobile Ads SDK's remote result (a type only). */
public class Result {
}
