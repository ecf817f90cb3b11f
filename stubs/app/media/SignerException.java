package app.media;

/** Stand-in declaration of the Mobile Ads SDK's URL-signing failure. */
public class SignerException extends Exception {
}
