// Stand-in for Dagger's Preconditions.checkNotNullFromProvides (as the code names it).
package app.adsupport;

public final class ProvisionChecks {
    public static Object checkProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
