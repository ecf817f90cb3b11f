package B2;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a provider. Only the members the code uses.
 */
public class a_2 {
}
