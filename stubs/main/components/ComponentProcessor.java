package components;

import java.util.List;

/** Stand-in for a Firebase components internal (not served here): rewrites a registrar's components. */
public interface ComponentProcessor {
    List<Component<?>> process(ComponentRegistrar registrar);
}
