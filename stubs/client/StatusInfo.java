package client;

/** Stand-in for the Mobile Ads SDK's renderer status (a type only). */
public class StatusInfo {
}
