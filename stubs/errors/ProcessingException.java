package errors;

/** Declaration standing for ML Kit's MlKitException (ML Kit is not served here). */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
