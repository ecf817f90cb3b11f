package app.editor.handlers;

/**
 * No fields or methods, so instances carry no state.
 */
public final class EmptyPlaceholder {
}
