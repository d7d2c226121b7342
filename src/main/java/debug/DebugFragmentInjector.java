/*
 * Component entry point that injects dependencies into the debug fragment.
 */
package debug;

import com.galvemex.roger.myrogermic.dev.DebugFragment;

public interface DebugFragmentInjector {
    void inject(DebugFragment debugFragment);
}
