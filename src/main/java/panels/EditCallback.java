package panels;

/** Editor callbacks: the canvas lost its selection (hide the text tools), or a search was asked. */
public interface EditCallback {
    void hideTools();

    void openSearch(String query);
}
