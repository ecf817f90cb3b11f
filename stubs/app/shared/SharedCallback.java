package app.shared;

/**
 * Declaration for a library callback interface with no member that the code calls.
 */
public interface SharedCallback {
}
