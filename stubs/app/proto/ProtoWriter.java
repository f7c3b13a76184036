// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext (as the code names it).
package app.proto;

import app.encoding.ValueEncoder;

import java.io.OutputStream;
import java.util.Map;

/**
 * Unlike the library's class, it only holds these and never writes output.
 */
public final class ProtoWriter {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ValueEncoder fallbackEncoder;

    public ProtoWriter(OutputStream output, Map objectEncoders, Map valueEncoders,
            ValueEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
