/*
 * Three constants for whether something is required: unknown, not required or required.
 */
package app.config;

import androidx.annotation.RecentlyNonNull;

public enum Requirement {
    @RecentlyNonNull UNKNOWN,

    @RecentlyNonNull NOT_REQUIRED,

    @RecentlyNonNull REQUIRED
}
