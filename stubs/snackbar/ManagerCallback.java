package snackbar;

/**
 * Declaration standing for Material's SnackbarManager.Callback (package-private there). Only the members the code uses.
 */
public interface ManagerCallback {
}
