package activity;

import lifecycle.ModelStore;

/**
 * Declaration standing for androidx.activity's ComponentActivity.NonConfigurationInstances (package-private there). Only the members the code uses.
 */
public class RetainedState {
    public ModelStore viewModelStore;
}
