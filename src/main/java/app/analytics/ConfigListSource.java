package app.analytics;

import java.util.List;

/**
 * ValueSource that reads a value from the measurement configuration flags.
 */
public final class ConfigListSource implements ValueSource {

  public static final ConfigListSource INSTANCE = new ConfigListSource();

  @Override
  public final Object get() {
    List flags = MeasurementFlags.a;
    // ConfigFlagHolder.o.a() is read again on each call; nothing is cached.
    return ConfigFlagHolder.o.a().l();
  }
}
