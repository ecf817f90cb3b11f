package app.adcore;

/**
 * Stand-in for the Mobile Ads SDK's mediation adapter creator: there are no adapters to create.
 */
public final class AdapterCreator {
}
