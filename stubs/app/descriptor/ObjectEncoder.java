// Stand-in for firebase-encoders' ObjectEncoder (as the code names it).
package app.descriptor;

import app.encoding.Encoder;

public interface ObjectEncoder extends Encoder {
}
