// Stand-in for WorkManager's SystemIdInfo (as the code names it).
package l2;

public final class e_2 {
    public final String workSpecId;
    public final int systemId;

    public e_2(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
