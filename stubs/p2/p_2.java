// Stand-in for Google Play Billing's log-entry builder (as the code names it).
package p2;

public final class p_2 {
    public static String a(int reason, int operation, g_2 result) {
        return "billing reason " + reason + " operation " + operation + " response " + result.C;
    }
}
