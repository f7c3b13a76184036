/*
 * Writes platform details into an encoder context as four named fields: platform as an int,
 * version, build version, and a jailbroken flag as a boolean. One shared INSTANCE serves all
 * calls.
 */
package app.telemetry;

import app.descriptor.DataEncoderContext;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;

import java.io.IOException;

public final class PlatformEncoder implements ObjectEncoder {
  public static final PlatformEncoder INSTANCE = new PlatformEncoder();

  public static final FieldDescriptor PLATFORM_KEY =
      FieldDescriptor.of("platform");

  public static final FieldDescriptor VERSION_KEY =
      FieldDescriptor.of("version");

  public static final FieldDescriptor BUILD_VERSION_KEY =
      FieldDescriptor.of("buildVersion");

  public static final FieldDescriptor JAILBROKEN_KEY =
      FieldDescriptor.of("jailbroken");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    PlatformModel platformModel = (PlatformModel) obj;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
    // The cast requires PlatformInfo. Fields are added in a fixed order, with the typed add
    // methods used for the int and boolean values.
    PlatformInfo platformModel2 = (PlatformInfo) platformModel;
    dataEncoderContext.addInt(PLATFORM_KEY, platformModel2.platform);
    dataEncoderContext.add(VERSION_KEY, platformModel2.version);
    dataEncoderContext.add(BUILD_VERSION_KEY, platformModel2.buildVersion);
    dataEncoderContext.addBoolean(JAILBROKEN_KEY, platformModel2.jailbroken);
  }
}
