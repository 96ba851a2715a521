package unnamed;

/**
 * One block step of the package's circuits. Each implementation works on the CipherState that it
 * was given; the byte arrays are part of the form that all steps share.
 */
interface BlockProcessor {
    /**
     * Circuits change only their CipherState. CircuitsTest requires both arrays to come back
     * unchanged.
     */
    void process(byte[] input, byte[] output);
}
