// Stand-in for firebase-encoders' ValueEncoder (as the code names it).
package app.encoding;

public interface ValueEncoder extends Encoder {
}
