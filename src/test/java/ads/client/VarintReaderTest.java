/*
 * Checks VarintReader on one-byte and multi-byte inputs. The leading zero bits of the first byte
 * set the length, the marker bit is either kept or stripped, and special results cover end of
 * input and over-long values.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class VarintReaderTest {
    /**
     * Takes ints so bytes above 0x7F can be written without a cast at each call, and the narrowing
     * cast keeps the low eight bits.
     */
    private static DefaultByteInput input(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new DefaultByteInput(new ByteArrayInputStream(data));
    }

    @Test
    public void readsValuesOfOneToEightBytes() {
        VarintReader reader = new VarintReader();
        // With the third argument true the length marker is stripped: 0x85 has its top bit set, so
        // it is one byte long and removing 0x80 leaves 0x05. With false, 0x85 comes back whole.
        assertEquals(0x05, reader.readVarint(input(0x85), false, true, 8));
        assertEquals(0x85, reader.readVarint(input(0x85), false, false, 8));
        // 0x41 starts with bits 01, marking two bytes, and stripping 0x40 leaves 0x01. Followed by
        // 0x23 this gives 0x0123, which is 291.
        assertEquals(291, reader.readVarint(input(0x41, 0x23), false, true, 8));
        assertEquals(0x4123, reader.readVarint(input(0x41, 0x23), false, false, 8));
        DefaultByteInput eight = input(0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08);
        // 0x01 marks eight bytes, and stripping it leaves 0x00 followed by 0x02 through 0x08.
        assertEquals(0x02030405060708L, reader.readVarint(eight, false, true, 8));
    }

    @Test
    public void endOfInputAndOverLongAndMissingMarker() {
        VarintReader reader = new VarintReader();
        // An empty input read with the second argument true yields -1.
        assertEquals(-1, reader.readVarint(input(), true, true, 8));
        // A 3-byte value past a maximum of 2; the reader starts afresh on the next value.
        DefaultByteInput input = input(0x20, 0x81);
        // 0x20 marks three bytes, which is beyond the maximum of 2, so the result is -2.
        assertEquals(-2, reader.readVarint(input, false, true, 2));
        assertEquals(0x01, reader.readVarint(input, false, true, 2));
        // A first byte of 0x00 has no marker bit in its eight bits, so no length can be found and
        // the reader throws.
        assertThrows(IllegalStateException.class, () -> reader.readVarint(input(0x00), false, true, 8));
    }
}
