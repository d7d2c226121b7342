/*
 * Single-method hook that receives a MainActivity to configure.
 */
package app.injection;

import com.galvemex.roger.myrogermic.MainActivity;

public interface MainActivityConfigurer {
    void configure(MainActivity activity);
}
