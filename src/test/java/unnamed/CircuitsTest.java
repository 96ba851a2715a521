/*
 * Each test fills a CipherState with seeded random words and checks that one target word does not
 * already hold the expected value. It then runs one circuit and checks that the word now equals a
 * fixed formula over other words. Every run also checks that the circuit leaves both byte arrays
 * untouched, so all of its effect is on the state.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class CircuitsTest {

    /** A state whose every word is filled from a fixed seed. */
    private static CipherState knownState() throws IllegalAccessException {
        CipherState state = new CipherState();
        Random words = new Random(20261212);
        // Which value lands in which word follows getDeclaredFields order, which Java does not
        // fix. The tests only need the words to differ from the expected results beforehand. The
        // fields are non-final package-private ints, so setInt from this package works without
        // setAccessible.
        for (Field field : CipherState.class.getDeclaredFields()) {
            field.setInt(state, words.nextInt());
        }
        return state;
    }

    /** Runs the circuit and checks that it leaves both byte arrays as they were. */
    private static void run(BlockProcessor circuit) {
        byte[] input = {1, 2, 3, 4};
        byte[] output = new byte[4];
        circuit.process(input, output);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, input);
        assertArrayEquals(new byte[4], output);
    }

    @Test
    public void stateTransformLeavesBAasBVorAF() throws IllegalAccessException {
        CipherState state = knownState();
        // Ensures the check after the run cannot pass by chance.
        assertNotEquals(state.bA, (state.aT ^ (state.B | state.J)) | state.af);

        run(new StateTransform(state));

        assertEquals(state.aT ^ (state.B | state.J), state.bV);
        // bA is checked against the new bV, so bV must be written before bA is computed.
        assertEquals(state.bV | state.af, state.bA);
    }

    @Test
    public void bitsliceRoundLeavesCVasEXorAAndNotCZ() throws IllegalAccessException {
        CipherState state = knownState();
        assertNotEquals(state.cv, state.e ^ (state.A & ~state.cz));

        run(new BitsliceRound(state));

        assertEquals(state.e ^ (state.A & ~state.cz), state.cv);
    }

    @Test
    public void bitsliceTransformLeavesMasksOfW53AndW45() throws IllegalAccessException {
        CipherState state = knownState();
        assertNotEquals(state.w89, state.w53 & ~state.w45);

        run(new BitsliceTransform(state));

        assertEquals(state.w53 & ~state.w45, state.w89);
        // w157 is the mirror of w89: the bits of w45 that are not in w53.
        assertEquals(state.w45 & ~state.w53, state.w157);
    }

    @Test
    public void roundPermutationLeavesW92AndW49FromW40AndW32() throws IllegalAccessException {
        CipherState state = knownState();
        assertNotEquals(state.w92, state.w32 ^ state.w40);

        run(new RoundPermutation(state));

        assertEquals(state.w32 ^ state.w40, state.w92);
        // Both come from the same pair: w92 is their XOR and w49 their AND.
        assertEquals(state.w40 & state.w32, state.w49);
    }
}
