package emoji;

/**
 * Declaration standing for emoji2's TypefaceEmojiRasterizer (its constructor is package-private there): one emoji of the metadata. Only the members the code uses.
 */
public class ValueEntry {
    public final Object repo;
    public final int index;

    public ValueEntry(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public core.Table getMetadataTable() {
        return new core.Table();
    }

    public int getCodepointCount() {
        return 0;
    }
}
