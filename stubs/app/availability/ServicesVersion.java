// Stand-in for GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE (also
// playservices.PlayServicesCode and playservices.PlayServicesVersion in the code).
package app.availability;

public final class ServicesVersion {
    public static final int VERSION_CODE = 12451000;
}
