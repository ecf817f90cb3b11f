package gallery;

/** One album of the phone's photos in the gallery's album list. */
public class AlbumItem {
    public String name;
    public int count;
    /** File path of the album's cover photo, or null. */
    public String coverPath;
}
