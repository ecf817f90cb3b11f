/*
 * A BaseKey subclass that passes a name and two ints straight to the base constructor.
 */
package app.media;

public final class ScopedKey extends BaseKey {
   public ScopedKey(String name, int first, int second) {
      super(name, first, second);
   }
}
