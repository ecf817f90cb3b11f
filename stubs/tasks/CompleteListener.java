package tasks;

/** Declaration standing for the Play services tasks OnCanceledListener, under the name the code uses. */
public interface CompleteListener {
    void onComplete();
}
