package client;

/** Stand-in for the Mobile Ads SDK's renderer callback target (a type only). */
public interface CallbackTarget {
}
