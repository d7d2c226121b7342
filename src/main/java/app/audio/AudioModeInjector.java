/*
 * The injection entry point that the fragment base casts its generated component to.
 */
package app.audio;

public interface AudioModeInjector {
    void inject(AudioModeFragment audioModeFragment);
}
