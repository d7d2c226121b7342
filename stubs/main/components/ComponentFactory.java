package components;

/** Stand-in for a Firebase components internal (not served under this name): makes a component. */
public interface ComponentFactory<T> {
    T create(Container container);
}
