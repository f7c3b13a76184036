/*
 * Writes a log entry into an encoder context as a single "content" field holding its text.
 */
package app.telemetry;

import app.descriptor.DataEncoderContext;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;

import java.io.IOException;

public final class LogEncoder implements ObjectEncoder {
  public static final LogEncoder INSTANCE = new LogEncoder();

  public static final FieldDescriptor CONTENT_KEY = FieldDescriptor.of("content");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    Log log = (Log) obj;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
    // Only LogImpl instances can be encoded; other Log types fail this cast.
    dataEncoderContext.add(CONTENT_KEY, ((LogImpl) log).content);
  }
}
