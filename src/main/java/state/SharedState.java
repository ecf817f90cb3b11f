package state;

import java.util.ArrayList;

/**
 * Values that screens hand to each other.
 */
public class SharedState {

    /** The picked photo paths (the gallery fills it, the cut screen reads the first). */
    public static ArrayList<String> selectedPaths = new ArrayList<>();

    /** Paths picked but not confirmed; cleared on each pick. */
    public static ArrayList<String> pending = new ArrayList<>();

    /** Path of the last saved creation. */
    public static String savedPath;

    /** Size wanted for an effect background. */
    public static int width;
    public static int height;
}
