package androidx.activity;

/**
 * The string concatenation R8 outlined into this class; the mapper's error messages call it.
 */
public final class e_2 {

    public static String s(String text, Object value) {
        return text + value;
    }
}
