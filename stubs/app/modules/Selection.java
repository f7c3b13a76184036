// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (as the code names it).
package app.modules;

public final class Selection {
    public int localVersion;
    public int remoteVersion;
    public int preferred;
}
