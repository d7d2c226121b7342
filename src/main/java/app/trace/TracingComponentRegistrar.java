/*
 * Rebuilds a registrar's component list so that each component with a non-null name gets a copy
 * whose factory wraps creation in an Android trace section of that name. Unnamed components pass
 * through as the same object. The output keeps the registrar's order and size.
 */
package app.trace;

import components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentProcessor;

/**
 * Adds `TracedComponentFactory` to registered components.
 */
public final class TracingComponentRegistrar implements ComponentProcessor {

  @Override
  public List<Component<?>> process(ComponentRegistrar registrar) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      // A null name leaves the component untouched, so it is created without any trace section.
      if (component.name != null) {
        Component<?> cmp = component;
        component =
            wrapFactory(component.name, cmp);
      }
      components.add(component);
    }
    return components;
  }

  /**
   * Copies every field except the factory. The new `TracedComponentFactory` keeps the original
   * component and delegates `create` to its factory.
   */
  private static Component<?> wrapFactory(String name, Component<?> component) {
    return new Component<>(
        name,
        component.providedInterfaces,
        component.dependencies,
        component.instantiation,
        component.type,
        new TracedComponentFactory(name, component),
        component.publishedEvents);
  }
}
