package codes;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;

/**
 * Stand-in for Play Core's table of review error codes: a short text and the constant's name in
 * ReviewErrorCode for each code.
 */
public class ErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();

    static {
        put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "The Play Store app is missing or is not the official one.", "PLAY_STORE_NOT_FOUND");
        put(ReviewErrorCode.INVALID_REQUEST, "The review request is not valid.", "INVALID_REQUEST");
        put(ReviewErrorCode.INTERNAL_ERROR, "The review service failed.", "INTERNAL_ERROR");
    }

    private static void put(int code, String message, String name) {
        messages.put(code, message);
        names.put(code, name);
    }
}
