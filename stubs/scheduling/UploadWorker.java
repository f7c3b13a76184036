// Stand-in for datatransport's Uploader (as the code names it).
package scheduling;

public final class UploadWorker {
    public final Object eventStore;

    public UploadWorker(Object eventStore) {
        this.eventStore = eventStore;
    }
}
