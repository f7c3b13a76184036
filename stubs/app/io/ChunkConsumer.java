// Stand-in for Crashlytics' QueueFile.ElementReader (as the code names it).
package app.io;

import java.io.IOException;

public interface ChunkConsumer {
    void consume(ChunkInput input, int length) throws IOException;
}
