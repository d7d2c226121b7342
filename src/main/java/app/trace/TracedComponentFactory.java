package app.trace;

import components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.os.Trace;

/**
 * Wraps a ComponentFactory, and traces invocations of the `create` method with a trace section
 * named after the provided component.
 */
public final class TracedComponentFactory implements ComponentFactory {

  public final String name;
  public final Component component;

  public TracedComponentFactory(String name, Component component) {
    this.name = name;
    this.component = component;
  }

  @Override
  public Object create(ComponentContainer container) {
    // The section is ended in finally, so a throwing factory still closes it and begin/end stay
    // paired.
    try {
      Trace.beginSection(name);
      return component.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
