package client;

/** Stand-in for the Mobile Ads SDK's internal ad error (a type only). */
public class AdError {
}
