/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the state
 * parameters.
 */
package app.headset;

public final class ReadStateParams extends Message {
    public static final ReadStateParams INSTANCE = new ReadStateParams();
}
