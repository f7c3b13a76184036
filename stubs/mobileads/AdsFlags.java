// Stand-in for the Google Mobile Ads SDK: its flag store (as the code names it); every flag is off.
package mobileads;

public class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Flags flags = new Flags();

    public static class Flags {
        /** The flag's value. */
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
