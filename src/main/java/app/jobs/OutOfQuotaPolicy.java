package app.jobs;

/**
 * What to do with an expedited work request once the quota for expedited work is used up.
 */
public enum OutOfQuotaPolicy {

    /**
     * Run the request as a non-expedited work request.
     */
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,

    /**
     * Drop the request.
     */
    DROP_WORK_REQUEST,
}
