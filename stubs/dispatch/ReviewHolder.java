package dispatch;

/**
 * Stand-in for Play Core's review manager wrapper: it holds the review client.
 */
public class ReviewHolder {
    public final Object value;

    public ReviewHolder(Object value) {
        this.value = value;
    }
}
