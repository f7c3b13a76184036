/*
 * Writes an identifier model into an encoder context as a single "identifier" field, through one
 * shared INSTANCE.
 */
package app.telemetry;

import app.descriptor.DataEncoderContext;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

  public static final FieldDescriptor IDENTIFIER_KEY =
      FieldDescriptor.of("identifier");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    IdentifierModel identifierModel = (IdentifierModel) obj;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
    // The model must be an Identifier; any other IdentifierModel throws ClassCastException at this
    // cast.
    dataEncoderContext.add(IDENTIFIER_KEY, ((Identifier) identifierModel).identifier);
  }
}
