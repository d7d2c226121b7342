package checkable;

/** Stand-in for a Material internal (not exposed by the served Material): the check-state helpers. */
public final class CheckedHelper {
    /** What a checkable view tells of its check changes. */
    public interface Listener<T> {
    }
}
