/*
 * Writes a rollout variant into an encoder context as two fields, rolloutId and then variantId,
 * through one shared INSTANCE.
 */
package app.telemetry;

import app.descriptor.DataEncoderContext;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;

import java.io.IOException;

public final class RolloutVariantEncoder implements ObjectEncoder {
  public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();

  public static final FieldDescriptor ROLLOUT_ID_KEY =
      FieldDescriptor.of("rolloutId");

  public static final FieldDescriptor VARIANT_ID_KEY =
      FieldDescriptor.of("variantId");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    RolloutModel rolloutModel = (RolloutModel) obj;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
    // Only RolloutVariant instances pass this cast; any other RolloutModel type throws
    // ClassCastException here.
    RolloutVariant rolloutModel2 = (RolloutVariant) rolloutModel;
    dataEncoderContext.add(ROLLOUT_ID_KEY, rolloutModel2.rolloutId);
    dataEncoderContext.add(VARIANT_ID_KEY, rolloutModel2.variantId);
  }
}
