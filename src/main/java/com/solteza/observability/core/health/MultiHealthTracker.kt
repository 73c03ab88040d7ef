package com.solteza.observability.core.health

/**
 * Multi health tracker.
 *
 * Forwards every event and log to each of the given [HealthTracker]s.
 */
class MultiHealthTracker(private val trackers: List<HealthTracker>) : HealthTracker {
    override fun recordEvent(event: HealthEvent) {
        // Trackers are called in list order, and an exception from one stops the later ones from
        // receiving the event. An empty list does nothing.
        trackers.forEach { it.recordEvent(event) }
    }

    override fun sendLog(
        message: String?,
        log: String,
        attributes: Map<HealthEventAttribute, Any>
    ) {
        trackers.forEach { it.sendLog(message, log, attributes) }
    }
}
