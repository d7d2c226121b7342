/*
 * Builds the fixed list of licences shown on the licences screen, pairing each component's display
 * name with its licence reference. Every entry here uses the same Apache 2.0 reference.
 */
package app.licensing;

import java.util.Arrays;
import java.util.List;

import app.eventloop.BuildInfo;
import model.Licence;

/**
 * The licences of the open-source components the app ships.
 */
public final class LicenceLoader {
    /**
     * All six entries share this Apache 2.0 reference.
     */
    private static final String APACHE_2 = "https://www.apache.org/licenses/LICENSE-2.0";

    public final BuildInfo buildInfo;

    public LicenceLoader(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced, but add or remove throws.
     * Each call builds a new list.
     */
    public List<Licence> load() {
        return Arrays.asList(
                new Licence("AndroidX", APACHE_2),
                new Licence("Material Components for Android", APACHE_2),
                new Licence("Kotlin and kotlinx.coroutines", APACHE_2),
                new Licence("Dagger and Hilt", APACHE_2),
                new Licence("Lottie", APACHE_2),
                new Licence("Timber", APACHE_2));
    }
}
