package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a delayed callback of the screen-session part.
 */
public class ScreenSessionCallback implements Runnable {
    public boolean ran;

    @Override
    public void run() {
        ran = true;
    }
}
