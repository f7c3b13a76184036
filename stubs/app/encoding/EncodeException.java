// Stand-in for firebase-encoders' EncodingException (also encoding.EncodingException in the code).
package app.encoding;

public final class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
