package ui.styleable;

/**
 * The attributes of CardView's styleable, in its order: android:minWidth, android:minHeight, then
 * the card's colour, corner, elevation and content padding attributes.
 */
public abstract class CardViewStyleable {
/**
 * The array is final but its elements are not; a write changes it for every reader.
 */
public static final int[] CardView = {
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        2130968744,
        2130968745,
        2130968746,
        2130968748,
        2130968749,
        2130968750,
        2130968920,
        2130968921,
        2130968923,
        2130968924,
        2130968926
    };
}
