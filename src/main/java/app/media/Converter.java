package app.media;

/**
 * Converts an object into another type of object.
 */
public interface Converter {

  Object convert(ConverterInput in);
}
