package app.media;

/** Stand-in: mp4 box parser context (declaration only). */
public class ParserContext {
}
