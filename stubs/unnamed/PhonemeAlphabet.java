// Stand-in for the rich-text saver's phoneme alphabet code.
package unnamed;

public final class PhonemeAlphabet {
    public final int value;

    public PhonemeAlphabet(int value) {
        this.value = value;
    }
}
