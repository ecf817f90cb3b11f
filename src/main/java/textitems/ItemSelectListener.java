package textitems;

/** Told by the editor canvas (StickerView) when the user selects one of its text items. */
public interface ItemSelectListener {
    void showItemOptions(ItemSelection item);
}
