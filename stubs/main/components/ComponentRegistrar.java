package components;

import java.util.List;

/**
 * Stand-in for a Firebase components internal: a source of components. The served ComponentRegistrar
 * gives the served Component, which keeps private the name and fields that TracingComponentRegistrar reads.
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
