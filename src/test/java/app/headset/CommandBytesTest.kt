/*
 * Compares each command's toBytes output against a literal byte list whose first byte is the
 * opcode, so any change to an encoding fails here.
 */
package app.headset

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The bytes each command writes to the command characteristic. */
class CommandBytesTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun commandsEncodeOpcodeAndArguments() {
        // SwitchMode's third byte packs both flags. True, true gives 3 and false, true gives 2, so
        // the first flag is bit 0 and the second is bit 1.
        assertArrayEquals(bytes(1, 2, 3), SwitchMode(MicMode.POINTING, true, true).toBytes())
        assertArrayEquals(bytes(1, 5, 2), SwitchMode(MicMode.CUSTOM1, false, true).toBytes())
        assertArrayEquals(bytes(1, 1, 0), SwitchMode().toBytes())
        assertArrayEquals(bytes(2, 0x21), SetCustomMode(true, 0x21).toBytes())
        assertArrayEquals(bytes(7, 0x21), SetCustomMode(false, 0x21).toBytes())
        assertArrayEquals(bytes(3, 1), MuteMic(true).toBytes())
        assertArrayEquals(bytes(4, 0), AudioInMute(false).toBytes())
        assertArrayEquals(bytes(5, 0x3f), SetTableBeams(0x3f).toBytes())
        // OutputBooster's argument is 1 when the first flag is true. Otherwise it is 0 if the
        // second flag is true and 2 if neither is.
        assertArrayEquals(bytes(6, 1), OutputBooster(true, false).toBytes())
        assertArrayEquals(bytes(6, 0), OutputBooster(false, true).toBytes())
        assertArrayEquals(bytes(6, 2), OutputBooster(false, false).toBytes())
    }

    @Test
    fun activeBeamsListStartsWithBeamOne() {
        val beams = ActiveBeams(true, false, false, false, false, true)
        assertArrayEquals(arrayOf(true, false, false, false, false, true), beams.toList().toTypedArray())
    }
}
