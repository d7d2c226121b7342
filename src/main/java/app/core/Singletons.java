/*
 * One mutable static field, null until assigned, shared by all callers.
 */
package app.core;

import bridator.RogerServiceImp;

/** The objects the app keeps one of for its whole run: the microphone service. */
public final class Singletons {
    public static RogerServiceImp deviceSdk;
}
