// Stand-in for Google Play Billing's BillingResult constants (as the code names them).
package p2;

public final class r_2 {
    public static final g_2 l = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 i = new g_2(5, "Invalid purchase token.");
    public static final g_2 b = new g_2(-2, "Client does not support acknowledging purchases.");
    static final g_2 OK = new g_2(0, "");
    static final g_2 TIMEOUT = new g_2(-3, "Timeout communicating with service.");
}
