package app.layout;

/**
 * Declaration standing for Material's KeylineState.Keyline (package-private there). Only the members the code uses.
 */
public class LineSpec {
}
