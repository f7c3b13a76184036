/*
 * Writes an assignments object into an encoder context as one "assignments" field holding its
 * list. A single shared INSTANCE serves all calls.
 */
package app.telemetry;

import app.descriptor.DataEncoderContext;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

  public static final FieldDescriptor ASSIGNMENTS_KEY =
      FieldDescriptor.of("assignments");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    Assignments assignments = (Assignments) obj;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
    // The cast requires an AssignmentList and throws ClassCastException for any other Assignments
    // type; the list is handed to the context as is.
    List assignmentList = ((AssignmentList) assignments).assignments;
    dataEncoderContext.add(ASSIGNMENTS_KEY, assignmentList);
  }
}
