package app.photo.sticker;

/**
 * Told by an image sticker (ImageStickerView) when its close handle is tapped (onDelete) and after
 * each touch it handles (onEdit). DispatchHolder (kind 3) is the suit editor's, the bike
 * editor's StickerListener the bike editor's.
 */
public interface OperationListener {
    void onDelete();

    void onEdit(ImageStickerView sticker);
}
