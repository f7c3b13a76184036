/*
 * Writes a rollout assignment into an encoder context as four fields: rollout variant, parameter
 * key, parameter value, and template version as a long. One shared INSTANCE serves all calls.
 */
package app.telemetry;

import app.descriptor.DataEncoderContext;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
  public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

  public static final FieldDescriptor ROLLOUT_VARIANT_KEY =
      FieldDescriptor.of("rolloutVariant");

  public static final FieldDescriptor PARAMETER_KEY_KEY =
      FieldDescriptor.of("parameterKey");

  public static final FieldDescriptor PARAMETER_VALUE_KEY =
      FieldDescriptor.of("parameterValue");

  public static final FieldDescriptor TEMPLATE_VERSION_KEY =
      FieldDescriptor.of("templateVersion");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
    // The assignment must be a RolloutParameterValue or this cast throws ClassCastException; the
    // rolloutVariant value is handed to the context as is.
    RolloutParameterValue rolloutAssignment2 = (RolloutParameterValue) rolloutAssignment;
    dataEncoderContext.add(ROLLOUT_VARIANT_KEY, rolloutAssignment2.rolloutVariant);
    dataEncoderContext.add(PARAMETER_KEY_KEY, rolloutAssignment2.parameterKey);
    dataEncoderContext.add(PARAMETER_VALUE_KEY, rolloutAssignment2.parameterValue);
    // The template version is written with addLong, the only typed add in this encoder.
    dataEncoderContext.addLong(TEMPLATE_VERSION_KEY, rolloutAssignment2.templateVersion);
  }
}
