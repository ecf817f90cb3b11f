package app.time;

/** Stand-in for the Mobile Ads SDK's clock (callers read SystemClock themselves). */
public class ElapsedTimeSource {
}
