/*
 * Reads one field of a ComponentState on every get call: kind 0 gives primaryEntry, 1
 * secondaryEntry, and any other value tertiaryEntry.
 */
package app.media;

public final class FieldSelectorFactory implements ObjectFactory {
  public final int kind;
  public final ComponentState source;

  public FieldSelectorFactory(ComponentState source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return (PrimaryEntry) source.primaryEntry;
      case 1:
        return (SecondaryEntry) source.secondaryEntry;
      default:
        return (TertiaryEntry) source.tertiaryEntry;
    }
  }
}
