package ui.fragment;

/** Injector that supplies the fragment's dependencies. */
public interface Injectable {
    /** Injects the fragment's dependencies. */
    void inject();
}
