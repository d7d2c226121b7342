package app.analytics;

import java.util.List;

/**
 * ValueSource that reads a value from the measurement configuration flags.
 */
public final class ConfigValueSource implements ValueSource {

  public static final ConfigValueSource INSTANCE = new ConfigValueSource();

  @Override
  public final Object get() {
    List flags = MeasurementFlags.a;
    // NumericFlagHolder.o.a() is read again on each call; nothing is cached.
    return NumericFlagHolder.o.a().F();
  }
}
