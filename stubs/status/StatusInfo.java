package status;

/** Stand-in for the Mobile Ads SDK's status passed to listeners (a type only). */
public class StatusInfo {
}
