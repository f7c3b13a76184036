/*
 * Sign-in options with every value unset. Any two instances are equal and share one hash.
 */
package app.signin2;

import app.api.ApiOptions;

import app.util.ObjectCompare;

import java.util.Arrays;

/** Default options implementation for sign in. */
public final class DefaultOptions implements ApiOptions {

    /**
     * Shared instance used wherever default options are needed.
     */
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // All option values are unset, so every comparison is between nulls.
        return ObjectCompare.areEqual(null, null)
                && ObjectCompare.areEqual(null, null)
                && ObjectCompare.areEqual(null, null)
                && ObjectCompare.areEqual(null, null)
                && ObjectCompare.areEqual(null, null);
    }

    @Override
    public int hashCode() {
        // The array is fixed, so every instance hashes the same, which keeps hashCode consistent
        // with equals returning true for any DefaultOptions.
        return Arrays.hashCode(
                new Object[] {
                    Boolean.valueOf(false),
                    Boolean.valueOf(false),
                    null,
                    Boolean.valueOf(false),
                    Boolean.valueOf(false),
                    null,
                    null,
                    null,
                    null
                });
    }
}
