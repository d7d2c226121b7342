package components;

import java.util.List;

/** Stand-in for a Firebase components internal (not served in this form): a source of components. */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
