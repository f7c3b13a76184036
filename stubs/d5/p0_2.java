// Stand-in for the User Messaging Platform (consent) SDK: the provider of the consent information (as the code names it).
package d5;

public class p0_2 {
    final t0_2 information = new t0_2();

    /** The consent information. */
    public Object a_5() {
        return information;
    }
}
