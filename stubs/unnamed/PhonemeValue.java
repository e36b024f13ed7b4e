// Stand-in for the rich-text saver's phoneme: a text and its alphabet code.
package unnamed;

public final class PhonemeValue {
    public final Object text;
    public final int alphabet;

    public PhonemeValue(Object text, int alphabet) {
        this.text = text;
        this.alphabet = alphabet;
    }
}
