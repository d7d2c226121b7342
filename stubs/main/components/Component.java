package components;

import java.util.Set;

/**
 * Stand-in for a Firebase components internal (the served firebase-components keeps these fields
 * private): a component's name, what it provides and needs, and the factory that makes it.
 */
public final class Component<T> {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final com.google.firebase.components.ComponentFactory<T> factory;
    public final Set publishedEvents;

    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            com.google.firebase.components.ComponentFactory<T> factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
