/*
 * Checks RecorderThread's analysis without a microphone: each test builds one block of summed sine
 * waves, passes it straight to readBlock and reads the public fields it sets. The null callback is
 * never touched, since readBlock does not use it.
 */
package com.zalvarix.sazha.Classes;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RecorderThreadTest {

    private static final int RATE = 44100;

    /** One block of a sound: frequency and amplitude pairs. */
    private static RecorderThread hear(boolean octaveNormalize, double... partials) {
        // 8192 is the block run() would use at 44100 Hz: the highest power of two not above 44100
        // / 4 = 11025.
        short[] block = new short[8192];
        for (int i = 0; i < block.length; i++) {
            double value = 0;
            for (int p = 0; p < partials.length; p += 2) {
                value += partials[p + 1] * Math.sin(2 * Math.PI * partials[p] * i / RATE);
            }
            block[i] = (short) value;
        }
        RecorderThread recorder = new RecorderThread(null, octaveNormalize);
        recorder.readBlock(block, RATE);
        return recorder;
    }

    @Test
    public void pureToneReadsItsOwnFrequencyWithOrWithoutOctaveNormalize() {
        for (boolean octaveNormalize : new boolean[] {true, false}) {
            // frequency_reg is rounded to tenths, so a delta of 0.0 demands the estimate round to
            // exactly 440.0 and 82.4.
            assertEquals(440.0, hear(octaveNormalize, 440, 10000).frequency_reg, 0.0);
            assertEquals(82.4, hear(octaveNormalize, 82.4, 10000).frequency_reg, 0.0);
        }
    }

    @Test
    public void nearestNoteHasItsNeighboursAndCentsOff() {
        RecorderThread sharpA = hear(true, 452, 10000);
        assertEquals("G# A A#", sharpA.prevNoteName + " " + sharpA.noteName + " " + sharpA.nextNoteName);
        // 452 Hz against A at 440 is about 46.6 cents sharp, still nearest A.
        assertEquals(1200 * Math.log(452 / 440.0) / Math.log(2), sharpA.diff, 0.5);
        RecorderThread flatC = hear(true, 64.5, 10000);
        assertEquals("B C C#", flatC.prevNoteName + " " + flatC.noteName + " " + flatC.nextNoteName);
        // 64.5 Hz lies below C at 65.406 Hz, so the nearest note is C and diff is about -24 cents.
        assertEquals(1200 * Math.log(64.5 / 65.406) / Math.log(2), flatC.diff, 0.5);
    }

    @Test
    public void quietSoundOnlyMovesTheLevel() {
        RecorderThread quiet = hear(true, 440, 300);
        // A peak of 300 gives amp of about 0.009, below MIN_AMP 0.02, so readBlock returns before
        // the FFT and the note fields keep their starting values.
        assertEquals(300 / 32768f, quiet.amp, 0.001);
        assertEquals("", quiet.noteName);
        assertEquals(0.0, quiet.frequency_reg, 0.0);
    }
}
