// Stand-in for datatransport's ClientMetrics.Builder (as the code names it).
package support;

public final class ResultHolder {
    public final int kind;

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}
