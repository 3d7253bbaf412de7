/*
 * Reads variable-length integers in which the highest set bit of the first byte gives the byte
 * count. State is kept between calls so a read can resume after the first byte.
 */
package ads.client;

public final class VarintReader {
    // Marker bit in the first byte for each possible encoded length (1 to 8 bytes).
    public static final long[] LENGTH_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public int state;
    public int length;
    public final byte[] scratch = new byte[8];

    // Returns the encoded length given by the first byte, or -1 if no marker bit is set.
    public static int parseLength(int firstByte) {
        // Scans from the top bit down, so the highest set bit wins. For example, 0x41 gives 2 and
        // 0x80 gives 1.
        for (int index = 0; index < 8; index++) {
            if ((LENGTH_MASKS[index] & firstByte) != 0L) {
                return index + 1;
            }
        }
        return -1;
    }

    public static long assembleValue(byte[] bytes, int length, boolean removeLengthMask) {
        long value = bytes[0] & 0xffL;
        if (removeLengthMask) {
            // Example: length 2 with bytes 0x41 0x02. Removing the mask gives 0x01, then shifting
            // in 0x02 gives 0x0102, which is 258.
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = value << 8 | bytes[index] & 0xffL;
        }
        return value;
    }

    public final long readVarint(ByteInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength) {
        if (this.state == 0) {
            if (!input.readFully(this.scratch, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            if ((this.length = parseLength(this.scratch[0] & 0xff)) == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        int length = this.length;
        // The first byte is already consumed, so a too-long value resets state and returns -2
        // without reading the rest.
        if (length > maximumLength) {
            this.state = 0;
            return -2L;
        }
        // If the remaining read does not return normally, state stays 1, and the next call resumes
        // with the stored length and scratch[0].
        if (length != 1) {
            ((DefaultByteInput) input).readFully(this.scratch, 1, length - 1, false);
        }
        this.state = 0;
        // Results fit in 57 bits and are never negative, so -1 and -2 cannot be confused with real
        // values.
        return assembleValue(this.scratch, this.length, removeLengthMask);
    }
}
