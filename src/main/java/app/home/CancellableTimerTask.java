/*
 * Timer task base whose public cancelled flag the progress tasks check to stop their loops early.
 */
package app.home;

import java.util.TimerTask;

public abstract class CancellableTimerTask extends TimerTask {
    public boolean cancelled;
}
