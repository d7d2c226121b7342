package androidx.activity;

/**
 * Stand-in for an R8-outlined library helper (not in the served androidx.activity): a new builder
 * that starts with the given text.
 */
public final class f_2 {
    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }
}
