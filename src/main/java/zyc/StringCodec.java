package zyc;

/**
 * Decodes nothing: the app's hidden strings stay hidden, so every value comes back as it was given.
 */
public class StringCodec {

    public static String decode(String value) {
        // Returns the same reference, so null in gives null out.
        return value;
    }
}
