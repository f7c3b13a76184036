// Stand-in for datatransport's EventStore cleanup role (as the code names it).
package eventstore;

public interface CleanableStore {
}
