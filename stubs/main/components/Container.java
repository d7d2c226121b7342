package components;

/** Stand-in for a Firebase components internal (not served under this name): the components' container. */
public interface Container {
}
