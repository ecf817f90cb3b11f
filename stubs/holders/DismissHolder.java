package holders;

/**
 * Declaration standing for Material's BaseTransientBottomBar with its snackbar-manager callback token (managerCallback there). Only the members the code uses.
 */
public class DismissHolder {
    public Object token;
}
