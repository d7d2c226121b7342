package app.analytics;

import java.util.List;

/**
 * ValueSource that reads a value from the measurement configuration flags.
 */
public final class ConfigFlagSource implements ValueSource {

  public static final ConfigFlagSource INSTANCE = new ConfigFlagSource();

  @Override
  public final Object get() {
    List flags = MeasurementFlags.a;
    // ConfigFlagHolder.o.a() is read again on each call; nothing is cached.
    return ConfigFlagHolder.o.a().m();
  }
}
