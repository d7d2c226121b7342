package deferred;

/**
 * Stand-in for a Firebase components internal (not served under this name): gives an instance.
 */
public interface Provider<T> {
    T get();
}
