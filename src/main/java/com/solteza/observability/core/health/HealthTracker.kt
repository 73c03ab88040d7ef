/*
 * Declares the sink for health events: implementations supply recordEvent and sendLog, while
 * recordInfo, recordWarning and recordError are default methods that build a HealthEvent with a
 * fixed severity and hand it to recordEvent. In each helper the description argument becomes the
 * event's message.
 */
package com.solteza.observability.core.health

interface HealthTracker {

    fun recordEvent(event: HealthEvent)

    /**
     * Only log is required; message and attributes default to null and an empty map.
     */
    fun sendLog(
        message: String? = null,
        log: String,
        attributes: Map<HealthEventAttribute, Any> = emptyMap(),
    )

    /**
     * No exception parameter is taken, so INFO events leave the exception to HealthEvent's own
     * default.
     */
    fun recordInfo(
        name: HealthEventName,
        description: String? = null,
        location: LocationContext,
        attributes: Map<HealthEventAttribute, Any> = emptyMap(),
    ) {
        val healthEvent = HealthEvent(
            name = name,
            severity = EventSeverity.INFO,
            message = description,
            location = location,
            attributes = attributes
        )
        // Every helper goes through recordEvent, so an implementation's override of it decides
        // what happens to all three severities.
        recordEvent(healthEvent)
    }

    /**
     * This matches recordError except that the severity is WARNING.
     */
    fun recordWarning(
        name: HealthEventName,
        description: String? = null,
        exception: Throwable? = null,
        location: LocationContext,
        attributes: Map<HealthEventAttribute, Any> = emptyMap(),
    ) {
        val healthEvent = HealthEvent(
            name = name,
            severity = EventSeverity.WARNING,
            exception = exception,
            message = description,
            location = location,
            attributes = attributes
        )
        recordEvent(healthEvent)
    }

    fun recordError(
        name: HealthEventName,
        description: String? = null,
        exception: Throwable? = null,
        location: LocationContext,
        attributes: Map<HealthEventAttribute, Any> = emptyMap(),
    ) {
        val healthEvent = HealthEvent(
            name = name,
            severity = EventSeverity.ERROR,
            exception = exception,
            message = description,
            location = location,
            attributes = attributes
        )
        recordEvent(healthEvent)
    }

}
