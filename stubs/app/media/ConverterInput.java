package app.media;

/** Stand-in: input type of the Converter interface (declaration only). */
public final class ConverterInput {
}
