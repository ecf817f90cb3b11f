package textitems;

/** An item of the editor canvas that can be selected; its index is its 1-based place in the editor's list. */
public abstract class ItemSelection {
    public int index;

    public int getIndex() {
        return index;
    }
}
