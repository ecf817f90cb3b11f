package lifecycle;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * Declaration standing for androidx.lifecycle's ViewModelStore with its map of view models (private there). Only the members the code uses.
 */
public class ModelStore {
    public final HashMap<String, ViewModel> models = new HashMap<>();
}
