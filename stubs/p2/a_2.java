// Stand-in for Google Play Billing ConsumeParams / AcknowledgePurchaseParams (as the code names them).
package p2;

public class a_2 {
    /** purchaseToken. */
    public String B;
}
