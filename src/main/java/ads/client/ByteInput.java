package ads.client;

public interface ByteInput {
    /**
     * Reads exactly length bytes into buffer at offset. Returns false if the input ends before the
     * first byte and allowEndOfInput is set; any other end of input throws.
     */
    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);
}
