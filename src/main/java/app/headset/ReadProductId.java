/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the product id.
 */
package app.headset;

public final class ReadProductId extends Message {
    public static final ReadProductId INSTANCE = new ReadProductId();
}
