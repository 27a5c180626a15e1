package androidx.activity;

/**
 * String concatenation helper: a builder that starts with the given text.
 */
public final class e_2 {

    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
