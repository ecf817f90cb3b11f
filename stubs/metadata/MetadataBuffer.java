package metadata;

/**
 * Declaration standing for emoji2's flatbuffer MetadataList (the root table of the emoji metadata). Only the members the code uses.
 */
public class MetadataBuffer extends core.Table {
}
