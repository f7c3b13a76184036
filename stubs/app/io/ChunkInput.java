// Stand-in for a Crashlytics QueueFile element stream (as the code names it).
package app.io;

import java.io.IOException;

public interface ChunkInput {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
