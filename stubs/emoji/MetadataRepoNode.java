package emoji;

/**
 * Declaration standing for emoji2's MetadataRepo.Node (package-private there): the code-point trie of the emoji metadata. Only the members the code uses.
 */
public class MetadataRepoNode {
    public final int capacity;

    public MetadataRepoNode(int capacity) {
        this.capacity = capacity;
    }

    public void put(ValueEntry entry, int start, int end) {
    }
}
