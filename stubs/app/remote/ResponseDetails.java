package app.remote;

/** Stand-in for the Mobile Ads SDK's ad response details (a type only). */
public class ResponseDetails {
}
