package snackbar;

/**
 * Declaration standing for Material's BaseTransientBottomBar.BaseCallback handed to a snackbar. Only the members the code uses.
 */
public class SnackbarListener {
}
