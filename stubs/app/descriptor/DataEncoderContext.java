// Stand-in for firebase-encoders' ObjectEncoderContext (as the code names it).
package app.descriptor;

import java.io.IOException;

public interface DataEncoderContext {
    DataEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    DataEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    DataEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    DataEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;
}
