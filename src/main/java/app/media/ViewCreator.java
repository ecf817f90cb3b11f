/*
 * Creates a ViewResult from a ViewSpec.
 */
package app.media;

public interface ViewCreator {
   ViewResult create(ViewSpec spec);
}
