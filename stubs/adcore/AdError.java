// Stand-in for the mobile ads SDK's LoadAdError (as the code names it).
package adcore;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
