package app.analytics;

import g3.ma_2;
import app.analytics.i2_2;

import java.util.List;

/**
 * ValueSource that reads a value from the measurement configuration flags.
 */
public final class ConfigListSource implements ValueSource {

  public static final ConfigListSource INSTANCE = new ConfigListSource();

  @Override
  public final Object get() {
    List flags = i2_2.a;
    // ma_2.o.a() is read again on each call; nothing is cached.
    return ma_2.o.a().l();
  }
}
