package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Abstraction over the measurement API.
 */
public interface MeasurementService {

    /**
     * Gets the app ID used by measurement.
     */
    String getGmpAppId();

    /**
     * Gets the app instance ID.
     */
    String getAppInstanceId();

    /**
     * Gets the current screen name, or null.
     */
    String getCurrentScreenName();

    /**
     * Gets the current screen class name, or null.
     */
    String getCurrentScreenClass();

    /**
     * Gets the current timestamp from the measurement service.
     */
    long getCurrentTimeMillis();

    /**
     * Gets the maximum number of user properties supported.
     *
     * @param appId the app ID to query
     */
    int getMaxUserProperties(String appId);

    /**
     * Gets user properties for an origin.
     *
     * @param appId the app ID
     * @param origin the event origin
     * @param includeInternal whether to include internal properties
     */
    Map getUserProperties(String appId, String origin, boolean includeInternal);

    /**
     * Gets conditional user properties for an origin.
     *
     * @param appId the app ID
     * @param origin the event origin
     */
    List getConditionalUserProperties(String appId, String origin);

    /**
     * Logs a user event.
     *
     * @param appId the app ID
     * @param eventName the event name
     * @param params the event parameters
     */
    void logEvent(String appId, String eventName, Bundle params);

    /**
     * Logs an internal event.
     *
     * @param appId the app ID
     * @param eventName the event name
     * @param params the event parameters
     */
    void logEventInternal(String appId, String eventName, Bundle params);

    /**
     * Sets a conditional user property.
     *
     * @param conditionalUserProperty the bundle describing the property
     */
    void setConditionalUserProperty(Bundle conditionalUserProperty);

    /**
     * Clears a conditional user property by name.
     *
     * @param name the property name
     */
    void clearConditionalUserProperty(String name);

    /**
     * Sets the user ID for analytics.
     *
     * @param userId user identity
     */
    void setUserId(String userId);
}
