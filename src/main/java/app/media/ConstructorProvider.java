/*
 * Supplies a reflective Constructor on demand, and any lookup or access failure surfaces as one of
 * the checked reflection exceptions declared on create.
 */
package app.media;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorProvider {
    Constructor create() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
