package params;

import java.util.HashMap;

/** Stand-in for the Mobile Ads SDK's event parameter map. */
public class ParamMap extends HashMap<String, String> {
}
