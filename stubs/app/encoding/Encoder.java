// Stand-in for firebase-encoders' Encoder (as the code names it).
package app.encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
