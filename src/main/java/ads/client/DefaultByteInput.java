/*
 * Adapts an InputStream to ByteInput, looping over read until the requested count arrives, since
 * one read may return fewer bytes than asked.
 */
package ads.client;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A ByteInput over a stream of bytes.
 */
public final class DefaultByteInput implements ByteInput {
    public final InputStream stream;

    public DefaultByteInput(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        int done = 0;
        try {
            while (done < length) {
                int count = this.stream.read(buffer, offset + done, length - done);
                if (count == -1) {
                    // A 10-byte request that gets 4 bytes then -1 throws, because done is 4; only
                    // an end met before any byte returns false.
                    if (done == 0 && allowEndOfInput) {
                        return false;
                    }
                    throw new EOFException();
                }
                done += count;
            }
        } catch (IOException e) {
            // The EOFException above is an IOException too, so it leaves wrapped as
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
        return true;
    }
}
