package app.analytics;

import g3.c9_2;
import app.analytics.i2_2;

import java.util.List;

/**
 * ValueSource that reads a value from the measurement configuration flags.
 */
public final class ConfigValueSource implements ValueSource {

  public static final ConfigValueSource INSTANCE = new ConfigValueSource();

  @Override
  public final Object get() {
    List flags = i2_2.a;
    // c9_2.o.a() is read again on each call; nothing is cached.
    return c9_2.o.a().F();
  }
}
