package helpers;

import java.util.TreeMap;

/** Stand-in declaration of the Mobile Ads SDK's search-ads query: text, publisher, app version, extras. */
public class QueryParams {
    public Object query;
    public Object publisherId;
    public Object appVersion;
    public Object extraParams = new TreeMap<String, String>();
}
