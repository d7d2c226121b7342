package y4;

/**
 * Stand-in for an R8-merged Crashlytics internal (not served by any registry), of which the event
 * store only keeps an instance.
 */
public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
