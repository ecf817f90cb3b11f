package client;

/** Stand-in for the Mobile Ads SDK's renderer client callback (a type only). */
public interface ClientCallback {
}
